/*
 * Builds a MetadataBackendRegistry from a Context provider and an AppDependencies provider each
 * time get is called.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements DependencyProvider {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<AppDependencies> dependenciesProvider;

    /**
     * Each call builds a new MetadataBackendRegistry from fresh provider values. Nothing is cached here.
     */
    @Override
    public Object get() {
        return new MetadataBackendRegistry(this.contextProvider.get(), this.dependenciesProvider.get());
    }

    public ContextServiceFactory(DependencyProvider<Context> contextProvider, DependencyProvider<AppDependencies> dependenciesProvider) {
        this.contextProvider = contextProvider;
        this.dependenciesProvider = dependenciesProvider;
    }
}

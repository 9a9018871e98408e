package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements xc1 {
    public final xc1<Context> contextProvider;
    public final xc1<AppDependencies> settingsProvider;

    /**
     * Each call builds a new Service from fresh provider values. Nothing is cached here.
     */
    @Override
    public Object get() {
        return new Service(this.contextProvider.get(), this.settingsProvider.get());
    }

    public ContextServiceFactory(xc1<Context> contextProvider, xc1<AppDependencies> settingsServiceProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsServiceProvider;
    }
}

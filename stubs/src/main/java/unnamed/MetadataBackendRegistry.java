// Stand-in for the data-transport library's internals: the registry of transport backends made from a context and its dependencies.
package unnamed;

import android.content.Context;

public class MetadataBackendRegistry {
    public MetadataBackendRegistry(Context context, AppDependencies dependencies) {
    }
}

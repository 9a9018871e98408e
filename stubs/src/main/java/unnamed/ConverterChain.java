// Stand-in for the image-loading library's internals: the load path: the decode steps from a data class to a transcoded class.
package unnamed;

import java.util.List;

public class ConverterChain<Data, ResourceType, Transcode> {
    public ConverterChain(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<ConverterStep<Data, ResourceType, Transcode>> steps, Pool<List<Throwable>> listPool) {
    }
}

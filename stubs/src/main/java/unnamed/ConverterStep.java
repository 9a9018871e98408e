// Stand-in for the image-loading library's internals: the decode path: decoders from a data class to a resource class, then a transcoder.
package unnamed;

import java.util.List;

public class ConverterStep<DataType, ResourceType, Transcode> {
    public ConverterStep(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            ResourceTranscoder<ResourceType, Transcode> transcoder, Pool<List<Throwable>> listPool) {
    }
}

/*
 * Fixes RequestBuilder's self type so chained calls return TranscodeRequestBuilder itself.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {}

// Stand-in for the image-loading library's internals: the bitmap format decoders aim for.
package unnamed;

/**
 * This stub has only DEFAULT. The library also has PREFER_ARGB_8888 and PREFER_RGB_565.
 */
public enum DecodeFormat {
    DEFAULT
}

// Stand-in for the image-loading library's internals: the URL model that http and https Uris are loaded as.
package unnamed;

public class UrlModel {
    /**
     * The url is ignored here, whereas Glide's GlideUrl keeps it and rejects an empty one.
     */
    public UrlModel(String url) {
    }
}

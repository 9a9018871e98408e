// Stand-in for Picasso's internals: the request that the renamed Action base carries.
package unnamed;

public class ImageRequest {
}

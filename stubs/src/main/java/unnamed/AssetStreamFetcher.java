// Stand-in for the image-loading library's internals: the asset fetcher that opens an InputStream.
package unnamed;

import android.content.res.AssetManager;

import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream fetchData(AssetManager assetManager, String assetPath) {
        return null;
    }

    @Override
    public void releaseData(InputStream data) {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return null;
    }
}

// Stand-in for the image-loading library's internals: the asset fetcher that opens a ParcelFileDescriptor.
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

/**
 * Each method here returns null or does nothing, while the library's fetcher opens and closes the
 * asset's descriptor.
 */
public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {
    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor fetchData(AssetManager assetManager, String assetPath) {
        return null;
    }

    @Override
    public void releaseData(ParcelFileDescriptor data) {
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return null;
    }
}

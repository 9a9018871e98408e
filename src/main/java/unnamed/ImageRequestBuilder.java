package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * One image request: the URL, the placeholder and the size, then {@code into} a target or an
 * ImageView. into() must be called on the main thread; the target hears back on it.
 */
public class ImageRequestBuilder {
    public final Context context;
    public String url;
    public int placeholderId;
    public boolean centerCrop;
    public int overrideWidth;
    public int overrideHeight;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public ImageRequestBuilder centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /** Decodes for this size instead of the target's. */
    public ImageRequestBuilder override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public void into(ImageTarget target) {
        start(target);
    }

    /** Shows the placeholder in the view at once, then the image; replaces an earlier load into the view. */
    public void into(ImageView view) {
        Load previous = ImageLoader.VIEW_LOADS.remove(view);
        if (previous != null) {
            previous.clear();
        }
        Load load = start(new ImageViewTarget(view));
        if (load != null) {
            ImageLoader.VIEW_LOADS.put(view, load);
        }
    }

    private Load start(ImageTarget target) {
        Drawable placeholder = placeholderDrawable();
        if (url == null || url.isEmpty()) {
            target.onLoadFailed(placeholder);
            return null;
        }
        int width = overrideWidth > 0 ? overrideWidth : target.width;
        int height = overrideHeight > 0 ? overrideHeight : target.height;
        String key = url + "|" + width + "x" + height + (centerCrop ? "|crop" : "");
        Bitmap cached = ImageLoader.MEMORY_CACHE.get(key);
        if (cached != null) {
            target.onResourceReady(cached, null);
            return null;
        }
        target.onLoadStarted(placeholder);
        Load load = new Load(target, placeholder, url, width, height, centerCrop, key);
        ImageLoader.EXECUTOR.execute(load);
        return load;
    }

    private Drawable placeholderDrawable() {
        if (placeholderId == 0) {
            return null;
        }
        try {
            return context.getResources().getDrawable(placeholderId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Fetches and decodes on a loader thread, then delivers on the main thread unless cleared. */
    static final class Load implements Runnable {
        final ImageTarget target;
        final Drawable placeholder;
        final String url;
        final int width;
        final int height;
        final boolean centerCrop;
        final String key;
        volatile boolean cleared;

        Load(ImageTarget target, Drawable placeholder, String url, int width, int height,
             boolean centerCrop, String key) {
            this.target = target;
            this.placeholder = placeholder;
            this.url = url;
            this.width = width;
            this.height = height;
            this.centerCrop = centerCrop;
            this.key = key;
        }

        void clear() {
            cleared = true;
            target.onLoadCleared(null);
        }

        @Override
        public void run() {
            if (cleared) {
                return;
            }
            try {
                Bitmap bitmap = ImageLoader.decode(ImageLoader.fetch(url), width, height, centerCrop);
                ImageLoader.MEMORY_CACHE.put(key, bitmap);
                ImageLoader.runOnMain(() -> {
                    if (!cleared) {
                        target.onResourceReady(bitmap, null);
                    }
                });
            } catch (Exception | OutOfMemoryError e) {
                Log.w("ImageLoader", "Load failed: " + url, e);
                ImageLoader.runOnMain(() -> {
                    if (!cleared) {
                        target.onLoadFailed(placeholder);
                    }
                });
            }
        }
    }
}

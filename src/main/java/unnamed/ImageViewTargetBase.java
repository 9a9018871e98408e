package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An {@link ImageTarget} that shows the placeholder and then the loaded resource in an ImageView.
 * Subclasses put the resource into the view.
 */
public abstract class ImageViewTargetBase extends ImageTarget {
    public final ImageView view;

    public ImageViewTargetBase(ImageView view) {
        // The size comes from the request's override; without it the image keeps its own size.
        super(0, 0);
        this.view = view;
    }

    public abstract void setResource(Object resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        setResource(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}

/*
 * Holds image display settings that the image loader reads: placeholder, failure, retry and
 * background drawables, circle or corner rounding, a resize target and two callbacks. Instances
 * come only from Builder, whose build returns the same object it has been filling, so setters
 * called after build still change that object. Builder sets only the resize target and bitmap
 * listener. The other fields keep null, false or 0, which the loader treats as leaving the view's
 * hierarchy unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DisplayOptions {

    /**
     * Null means the loader leaves that slot of the view's hierarchy as it is.
     */
    private Drawable placeholder, errorImage, retryImage, backgroundImage;

    private boolean circle = false;

    /**
     * Only values above 0 are applied.
     */
    private float roundingRadius;

    private ImageLoadCallback loadingCallback;

    private ImageSize resizeOptions;

    private BitmapLoadListener bitmapListener;

    private DisplayOptions() {

    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getErrorImage() {
        return errorImage;
    }

    public Drawable getRetryImage() {
        return retryImage;
    }

    public Drawable getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isCircle() {
        return circle;
    }

    public float getRoundingRadius() {
        return roundingRadius;
    }

    public ImageSize getResizeOptions() {
        return resizeOptions;
    }

    public ImageLoadCallback getLoadingCallback() {
        return loadingCallback;
    }

    public BitmapLoadListener getBitmapListener() {
        return bitmapListener;
    }

    public static class Builder {

        private final Context context;

        private final DisplayOptions options;

        public Builder(Context context) {
            this.context = context;
            this.options = new DisplayOptions();
        }

        public Builder setResizeOptions(ImageSize resizeOptions) {
            options.resizeOptions = resizeOptions;
            return this;
        }

        public Builder setBitmapListener(BitmapLoadListener l) {
            this.options.bitmapListener = l;
            return this;
        }

        /**
         * Not a copy; the same instance is returned on every call.
         */
        public DisplayOptions build() {
            return this.options;
        }
    }

    public interface ImageLoadCallback {
        void onSuccess();

        void onError();
    }

    public interface BitmapLoadListener {

        void onFailure();

        void onBitmapLoaded(Bitmap bitmap);
    }
}

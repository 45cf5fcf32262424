package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * ImageLoader backed by Fresco. Only Drawee views are loaded.
 */
public class FrescoImageLoader implements ImageLoader {

    @Override
    public void display(ImageView imageView, String imagePath, DisplayOptions options) {
        // Any other ImageView is ignored without error.
        if (imageView instanceof GenericDraweeView) {
            // An empty path loads Uri.EMPTY. A path without "http" anywhere in it gets the fixed
            // image base URL prepended. Any path containing "http", including "https", is used
            // unchanged.
            Uri uri = TextUtils.isEmpty(imagePath) ? Uri.EMPTY :
                    !imagePath.contains("http") ? Uri.parse("http://images.example/" + imagePath) :
                            Uri.parse(imagePath);
            displayUri(uri, imageView, options);
        }
    }

    @Override
    public void loadBitmap(String imagePath, final DisplayOptions options) {
        // Unlike display, the base URL is always prepended here, so callers pass relative paths.
        final String imagePathUri = "http://images.example/" + imagePath;
        ImageRequest request = ImageRequest.fromUri(imagePathUri);
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, which
        // need not be the main thread.
        Fresco.getImagePipeline()
                .b(request, this)
                .subscribe(new BitmapDataSubscriber() {
                    @Override
                    protected void onNewBitmap(Bitmap bitmap) {
                        options.getBitmapListener().onBitmapLoaded(bitmap);
                    }

                    @Override
                    protected void onFailure(DataSource<com.facebook.common.references.a<CloseableImage>> dataSource) {
                        options.getBitmapListener().onFailure();
                    }
                }, CallerThreadExecutor.getInstance());
    }

    private void displayUri(Uri uri, ImageView imageView, DisplayOptions options) {
        GenericDraweeView v = (GenericDraweeView) imageView;
        DisplayOptions.ImageLoadCallback callback = null;
        com.facebook.imagepipeline.common.c resizeOptions = null;
        // With null options the hierarchy is left as is, and no callback or resize is used.
        if (options != null) {
            applyOptions(v, options);
            callback = options.getLoadingCallback();
            if (options.getResizeOptions() != null) {
                // Copies ImageSize into the pipeline's resize type.
                resizeOptions = new com.facebook.imagepipeline.common.c(options.getResizeOptions().width,
                        options.getResizeOptions().height);
            }
        }

        loadImage(v, uri, callback, resizeOptions);
    }

    @Override
    public void evict(String url) {
        Fresco.getImagePipeline().c(ImageRequest.fromUri(url), null);
        Fresco.getImagePipeline().d(ImageRequest.fromUri(url), null);
    }

    private void applyOptions(GenericDraweeView view, DisplayOptions options) {
        GenericDraweeHierarchy hier = view.getHierarchy();

        if (options.getPlaceholder() != null) {
            hier.b(options.getPlaceholder());
        }
        if (options.getErrorImage() != null) {
            hier.c(options.getPlaceholder());
        }
        if (options.getRetryImage() != null) {
            hier.d(options.getPlaceholder());
        }
        if (options.getBackgroundImage() != null) {
            hier.e(options.getBackgroundImage());
        }
        if (options.getRoundingRadius() > 0) {
            hier.setRoundingParams(RoundingParams.fromCornersRadius(options.getRoundingRadius()));
        }
        // Circle is applied after the corner radius, so it wins when both are set.
        if (options.isCircle()) {
            hier.setRoundingParams(RoundingParams.asCircle());
        }
    }

    /**
     * The uri given as size is the image source that is loaded into view.
     */
    private void loadImage(final GenericDraweeView view, Uri size, final DisplayOptions.ImageLoadCallback callback, com.facebook.imagepipeline.common.c resizeOptions) {
        ControllerListenerAdapter<ImageInfo> controllerListener = new ControllerListenerAdapter<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Failures go to ToastUtils as well as to the optional callback.
                ToastUtils.error(throwable, "Error loading %s", id);
                if (callback != null) {
                    callback.onError();
                }
            }
        };
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(size);
        builder.a(true);
        if (resizeOptions != null) {
            builder.a(resizeOptions);
        }
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().b(builder.l());
        controllerBuilder.setControllerListener((ControllerListenerAdapter) controllerListener);
        // Handing over the old controller lets Fresco reuse it on rebinds instead of always
        // building a new one.
        controllerBuilder.setOldController(view.getController());

        view.setController(controllerBuilder.j());
    }
}

/*
 * Implements ImageLoader with Fresco. display resolves the path to a Uri, prefixing relative paths
 * with the image host, and applies DisplayOptions to the view's hierarchy. It then sets a new
 * controller that reports the outcome to the options' ImageLoadCallback. loadBitmap fetches a
 * decoded bitmap and passes it to the options' BitmapLoadListener. prefetch resolves paths as
 * display does and fills the memory and disk caches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.wellavik.yiqilai.APP;

public class FrescoImageLoader implements ImageLoader {

    @Override
    public void display(ImageView imageView, String imagePath, DisplayOptions options) {
        // Views that are not drawee views are ignored, with no callback.
        if (imageView instanceof GenericDraweeView) {
            displayUri(toUri(imagePath), imageView, options);
        }
    }

    /**
     * An empty path gives Uri.EMPTY. A path without "http" anywhere in it gets the image host
     * setting prepended. Any path containing "http", including "https", is used unchanged.
     */
    private Uri toUri(String imagePath) {
        return TextUtils.isEmpty(imagePath) ? Uri.EMPTY :
                !imagePath.contains("http") ? Uri.parse(APP.getInstance().getApiService().getClient().getImageHost() + imagePath) :
                        Uri.parse(imagePath);
    }

    @Override
    public void loadBitmap(String imagePath, final DisplayOptions options) {
        // Unlike display, the image host is always prepended here, so callers pass relative paths.
        final String imagePathUri = APP.getInstance().getApiService().getClient().getImageHost() + imagePath;
        ImageRequest request = ImageRequest.fromUri(imagePathUri);
        Fresco.getImagePipeline()
                .fetchDecodedImage(request, this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        options.getBitmapListener().onBitmapLoaded(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        options.getBitmapListener().onFailure();
                    }
                }, CallerThreadExecutor.getInstance());
    }

    /**
     * With null options no hierarchy settings, callback or resize are applied.
     */
    private void displayUri(Uri uri, ImageView imageView, DisplayOptions options) {
        GenericDraweeView v = (GenericDraweeView) imageView;
        DisplayOptions.ImageLoadCallback callback = null;
        ResizeOptions resizeOptions = null;
        if (options != null) {
            applyOptions(v, options);
            callback = options.getLoadingCallback();
            if (options.getResizeOptions() != null) {
                // Copies the ImageSize into Fresco's ResizeOptions, so the decode is scaled toward
                // that size.
                resizeOptions = new ResizeOptions(options.getResizeOptions().width,
                        options.getResizeOptions().height);
            }
        }

        loadImage(v, uri, callback, resizeOptions);
    }

    @Override
    public void prefetch(String url) {
        // This preloads: every caller warms the caches with it. The path is
        // resolved as display resolves it, so the later display finds the same image.
        ImageRequest request = ImageRequest.fromUri(toUri(url));
        Fresco.getImagePipeline().prefetchToBitmapCache(request, null);
        Fresco.getImagePipeline().prefetchToDiskCache(request, null);
    }

    /**
     * Only set values are applied, so a reused view keeps whatever the earlier options left on it.
     * Circle is checked last, so it wins over a corner radius when both are set.
     */
    private void applyOptions(GenericDraweeView view, DisplayOptions options) {
        GenericDraweeHierarchy hier = view.getHierarchy();

        if (options.getPlaceholder() != null) {
            hier.setPlaceholderImage(options.getPlaceholder());
        }
        if (options.getErrorImage() != null) {
            hier.setFailureImage(options.getErrorImage());
        }
        if (options.getRetryImage() != null) {
            hier.setRetryImage(options.getRetryImage());
        }
        if (options.getBackgroundImage() != null) {
            hier.setBackgroundImage(options.getBackgroundImage());
        }
        if (options.getRoundingRadius() > 0) {
            hier.setRoundingParams(RoundingParams.fromCornersRadius(options.getRoundingRadius()));
        }
        if (options.isCircle()) {
            hier.setRoundingParams(RoundingParams.asCircle());
        }
    }

    /**
     * The uri is the image source that is loaded into view.
     */
    private void loadImage(final GenericDraweeView view, Uri uri, final DisplayOptions.ImageLoadCallback callback, ResizeOptions resizeOptions) {
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Each failure is logged with the controller id before the optional callback runs.
                ToastUtils.error(throwable, "Error loading %s", id);
                if (callback != null) {
                    callback.onError();
                }
            }
        };
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Turns the image to match its EXIF orientation.
        builder.setAutoRotateEnabled(true);
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(builder.build());
        controllerBuilder.setControllerListener(controllerListener);
        // Passing the view's current controller lets the builder reuse it instead of allocating a
        // new one.
        controllerBuilder.setOldController(view.getController());

        view.setController(controllerBuilder.build());
    }
}

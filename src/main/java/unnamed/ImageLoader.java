/*
 * Contract for showing an image in a view, loading a bitmap, or warming caches for a path.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader {

    void display(ImageView imageView, String imagePath, DisplayOptions options);

    void loadBitmap(String imagePath, DisplayOptions options);

    void prefetch(String url);
}

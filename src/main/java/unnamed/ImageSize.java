/*
 * Immutable width and height pair used as a resize target; the constructor asserts that both are
 * above 0. Equality and hashing use both fields, so equal sizes match in hashed collections.
 * toString prints e.g. "200x100"; the null locale means the digits are not localized.
 */
package unnamed;

import com.facebook.common.util.HashCodeUtil;
import com.wellavik.yiqilai.utils.Assert;

import java.util.Locale;

public class ImageSize {

    public final int width;

    public final int height;

    public ImageSize(int width, int height) {
        Assert.isTrue(width > 0);
        Assert.isTrue(height > 0);
        this.width = width;
        this.height = height;
    }

    @Override
    public int hashCode() {
        return HashCodeUtil.hashCode(width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageSize)) {
            return false;
        }

        ImageSize other = (ImageSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public String toString() {
        return String.format((Locale) null, "%dx%d", width, height);
    }
}

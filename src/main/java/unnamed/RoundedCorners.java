/*
 * Glide bitmap transformation that rounds a bitmap's corners by a fixed pixel radius. Equality,
 * hash and disk cache key all depend on that radius, so Glide caches each radius's result
 * separately.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Rounds the corners by a radius in px, as Glide's RoundedCorners (a final class) does; 0 keeps them square. */
public class RoundedCorners extends BitmapTransformation {

    private final int radius;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of 0 or less returns the input bitmap untouched, so the corners stay square.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, toTransform, radius) : toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedCorners.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the class name plus the radius, as UTF-8 bytes, so radius 8 and radius 16
        // give different disk keys.
        messageDigest.update((RoundedCorners.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}

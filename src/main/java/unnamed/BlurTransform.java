/*
 * A Glide bitmap transformation that box-blurs a bitmap. transform copies the pixels into an int
 * array and blurs every row in place. It then blurs every column of that row-blurred array, which
 * gives a two-dimensional box blur. The result goes into a pooled ARGB_8888 bitmap of the source's
 * size. equals, hashCode and updateDiskCacheKey depend only on radius, so Glide treats instances
 * with equal radius as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Blurs a bitmap: a box blur of a radius in px across its rows, then its columns. */
public class BlurTransform extends BitmapTransformation {

    private final int radius;

    public BlurTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            blurLine(pixels, y * w, 1, w);
        }
        for (int x = 0; x < w; x++) {
            blurLine(pixels, x, w, h);
        }
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Each pixel of the line (length pixels, step apart) becomes the mean of those within radius; edges repeat. */
    private void blurLine(int[] pixels, int start, int step, int length) {
        // Copies the line first because the writes below overwrite pixels that the sliding window
        // still has to read.
        int[] line = new int[length];
        for (int i = 0; i < length; i++) {
            line[i] = pixels[start + i * step];
        }
        long[] sum = new long[4];
        // Primes the window for i = 0 with clamped indices; with radius 2, line[0] is counted
        // three times.
        for (int i = -radius; i <= radius; i++) {
            add(sum, line[Math.max(0, Math.min(length - 1, i))], 1);
        }
        // The divisor stays fixed because clamping keeps every window at 2 * radius + 1 samples.
        int count = 2 * radius + 1;
        for (int i = 0; i < length; i++) {
            pixels[start + i * step] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                    | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
            // Slides the window one step: add the entering pixel, clamped at the end, and drop the
            // leaving one, clamped at the start.
            add(sum, line[Math.min(length - 1, i + radius + 1)], 1);
            add(sum, line[Math.max(0, i - radius)], -1);
        }
    }

    private static void add(long[] sum, int color, int sign) {
        // Unsigned shift keeps alpha in 0-255 rather than sign-extending it.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xFF);
        sum[2] += sign * (color >> 8 & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransform && ((BlurTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return BlurTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((BlurTransform.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}

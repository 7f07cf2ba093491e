/*
 * Wraps an androidx Palette. Builder makes a Palette.Builder from a bitmap, can limit it to a
 * region, and generate runs the extraction and wraps the result. Each swatch getter converts the
 * palette's swatch to a Swatch, returning null when the palette found no such swatch. ColorSwatch
 * copies the rgb when it is built, but its title and body text colours stay 0 until
 * ensureTextColors or ensureColors is called.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour swatches of a bitmap, computed by androidx Palette, with the swatch colours as fields.
 */
public class ColorPalette {
    public final Palette palette;

    public ColorPalette(Palette palette) {
        this.palette = palette;
    }

    public Swatch getVibrantSwatch() {
        return Swatch.of(palette.getVibrantSwatch());
    }

    public Swatch getMutedSwatch() {
        return Swatch.of(palette.getMutedSwatch());
    }

    public Swatch getDarkVibrantSwatch() {
        return Swatch.of(palette.getDarkVibrantSwatch());
    }

    public Swatch getDarkMutedSwatch() {
        return Swatch.of(palette.getDarkMutedSwatch());
    }

    public Swatch getLightVibrantSwatch() {
        return Swatch.of(palette.getLightVibrantSwatch());
    }

    public List<Swatch> getSwatches() {
        List<Swatch> list = new ArrayList<>();
        for (Palette.Swatch swatch : palette.getSwatches()) {
            list.add(Swatch.of(swatch));
        }
        return list;
    }

    /**
     * defaultColor comes back when the palette has no dominant swatch.
     */
    public int getDominantColor(int defaultColor) {
        return palette.getDominantColor(defaultColor);
    }

    public static class Builder {
        public final Palette.Builder builder;

        public Builder(Bitmap bitmap) {
            builder = new Palette.Builder(bitmap);
        }

        /**
         * Region coordinates are bitmap pixels; returns this for chaining.
         */
        public Builder setRegion(int left, int top, int right, int bottom) {
            builder.setRegion(left, top, right, bottom);
            return this;
        }

        /**
         * Runs the extraction synchronously on the calling thread.
         */
        public ColorPalette generate() {
            return new ColorPalette(builder.generate());
        }
    }

    public static class PaletteBuilder extends Builder {
        public PaletteBuilder(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public static class ColorSwatch {
        public final Palette.Swatch swatch;
        public final int rgb;
        /**
         * Stays 0 until ensureTextColors fills it.
         */
        public int titleTextColor;
        public int bodyTextColor;

        public ColorSwatch(Palette.Swatch swatch) {
            this.swatch = swatch;
            this.rgb = swatch.getRgb();
        }

        public void ensureTextColors() {
            titleTextColor = swatch.getTitleTextColor();
            bodyTextColor = swatch.getBodyTextColor();
        }

        public void ensureColors() {
            ensureTextColors();
        }
    }

    public static class Swatch extends ColorSwatch {
        public Swatch(Palette.Swatch swatch) {
            super(swatch);
        }

        /**
         * Maps a missing swatch to null, because the constructor dereferences swatch and would
         * fail on null.
         */
        static Swatch of(Palette.Swatch swatch) {
            return swatch == null ? null : new Swatch(swatch);
        }
    }
}

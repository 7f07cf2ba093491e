/*
 * Gives ColorPalette a builder that returns this subtype. The builder's generate wraps the
 * androidx Palette built from the bitmap in a new Palette.
 */
package unnamed;

import android.graphics.Bitmap;

/** A name of the colour palette ({@link ColorPalette}). */
public class Palette extends ColorPalette {
    public Palette(androidx.palette.graphics.Palette palette) {
        super(palette);
    }

    public static class Builder extends ColorPalette.Builder {
        public Builder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public Palette generate() {
            // builder.generate() yields an androidx Palette, which the constructor wraps.
            return new Palette(builder.generate());
        }
    }
}

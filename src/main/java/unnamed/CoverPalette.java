/*
 * A ColorPalette subtype whose Builder.generate returns a CoverPalette, so code using
 * CoverPalette.Builder gets the narrower type without a cast.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/** A name of the colour palette ({@link ColorPalette}). */
public class CoverPalette extends ColorPalette {

    public CoverPalette(Palette palette) {
        super(palette);
    }

    public static class Builder extends ColorPalette.Builder {
        public Builder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public CoverPalette generate() {
            return new CoverPalette(builder.generate());
        }
    }
}

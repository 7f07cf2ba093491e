/*
 * Slider for the text size, stored under the text_size key.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Text size in sp. */
public class FontSizeOption extends SeekBarOption {
    /**
     * Shows its value, starts at 14 and ranges from 8 to 30.
     */
    public FontSizeOption() {
        this(true, 14, 8, 30);
    }

    public FontSizeOption(boolean showValue, int def, int min, int max) {
        super(DesignConstants.KEY_TEXT_SIZE, R.string.design_font_size, showValue, def, min, max);
    }
}

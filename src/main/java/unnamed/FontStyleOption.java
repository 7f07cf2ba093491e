/*
 * Stores one of default, serif or monospace under font_style, starting at default; the labels come
 * from the design_font_styles array.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class FontStyleOption extends ChoiceOption {
    public FontStyleOption() {
        super(DesignConstants.KEY_FONT_STYLE, R.string.design_font_style, R.array.design_font_styles,
                new String[]{DesignConstants.DEFAULT_VALUE, "serif", "monospace"}, DesignConstants.DEFAULT_VALUE);
    }
}

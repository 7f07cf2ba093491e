/*
 * Text colour option on BaseWidget's text colour key, opaque dark grey by default.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class FontColorOption extends ColorValueOption {
    public FontColorOption() {
        super(BaseWidget.KEY_TEXT_COLOR, R.string.design_font_color, 0xFF333333);
    }
}

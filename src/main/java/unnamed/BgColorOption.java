/*
 * Colour option for the widget background, stored under the background-colour key and white until
 * another colour is picked.
 */
package unnamed;

import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;

public class BgColorOption extends ColorValueOption {
    public BgColorOption() {
        super(BaseWidget.KEY_BG_COLOR, R.string.design_bg_color, Color.WHITE);
    }
}

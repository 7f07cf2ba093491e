/*
 * Seek-bar option for background alpha, range 0 to 255, default 255, value shown.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class BgAlphaOption extends SeekBarOption {
    public BgAlphaOption() {
        super(BackgroundRenderer.KEY_ALPHA, R.string.design_bg_alpha, true, 255, 0, 255);
    }
}

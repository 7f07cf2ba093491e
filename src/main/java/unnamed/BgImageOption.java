/*
 * Image option that stores the widget's background image under its design key.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class BgImageOption extends ImageOption {
    public BgImageOption() {
        super(DesignConstants.KEY_BG_IMAGE, R.string.design_bg_image);
    }
}

/*
 * Head image picker, stored under the head key.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class HeadImageOption extends ImageOption {
    public HeadImageOption() {
        super(DesignConstants.KEY_HEAD, R.string.design_head_image);
    }
}

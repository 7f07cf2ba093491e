/*
 * Head size slider that always shows its value.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Head image size in dp. */
public class HeadSizeOption extends SeekBarOption {
    /**
     * The arguments come in the order min, max, def and are reordered for SeekBarOption.
     */
    public HeadSizeOption(int min, int max, int def) {
        super(DesignConstants.KEY_HEAD_SIZE, R.string.design_head_size, true, def, min, max);
    }
}

package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Corner radius in dp, 16 by default (as the background draws it), up to 32. */
public class BgRadiusOption extends SeekBarOption {
    public BgRadiusOption() {
        this(true, 0);
    }

    /**
     * Keep min at 16 or below, or the default falls outside the range.
     */
    public BgRadiusOption(boolean showValue, int min) {
        super(BackgroundRenderer.KEY_RADIUS, R.string.design_bg_radius, showValue, 16, min, 32);
    }
}

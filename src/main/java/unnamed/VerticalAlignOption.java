/*
 * Choice option storing the vertical gravity; three choices, with "1" (centre) as the default.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** 0 top, 1 centre, 2 bottom. */
public class VerticalAlignOption extends ChoiceOption {
    public VerticalAlignOption() {
        super(DesignConstants.KEY_VERTICAL_GRAVITY, R.string.design_vertical_align, R.array.design_vertical_aligns, positions(3), "1");
    }
}

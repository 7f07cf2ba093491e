package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The content position GravityUtils reads: 0 start, 1 centre, 2 end. */
public class HorizontalAlignOption extends ChoiceOption {
    public HorizontalAlignOption() {
        // Stored as "0" to "2", with centre ("1") by default.
        super(GravityUtils.KEY, R.string.design_horizontal_align, R.array.design_horizontal_aligns, positions(3), "1");
    }
}

package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The constellation whose horoscope the widget shows; none until one is picked. */
public class ConstellationOption extends ChoiceOption {
    /**
     * Null values store the labels; a null default leaves no sign checked.
     */
    public ConstellationOption() {
        super(DesignConstants.KEY_CONSTELLATION, R.string.design_constellation, R.array.constellations, null, null);
    }
}

package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The air conditioner's temperature (config "ac_temp"): 16 to 30 degrees in half degrees, as its
 * digits show two whole places and one decimal; the bar counts half degrees.
 */
public class TemperatureOption extends SeekBarOption {
    public TemperatureOption() {
        // 52, 32 and 60 are 26, 16 and 30 degrees, counted in half degrees.
        super(TempHelper.KEY, R.string.design_ac_temp, true, 52, 32, 60);
    }

    @Override
    protected int progress() {
        // Rounds to the nearest half degree; 26.0 gives 52 - 32 = progress 20.
        return Math.round(TempHelper.getTemp(getConfig()) * 2) - min;
    }

    @Override
    protected Object value(int progress) {
        // Progress 20 gives (20 + 32) / 2 = 26.0 degrees.
        return (progress + min) / 2f;
    }
}

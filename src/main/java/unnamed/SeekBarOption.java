/*
 * Design option that shows a titled seek bar for an integer config value between min and max.
 * onCreateView builds the row from the stored value. Each progress change writes the value through
 * putConfig and rewrites the title text. The bar works in offsets from min, which progress and
 * value convert between.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** A number option from min to max; showValue prints the value after the title. */
public class SeekBarOption extends DesignOption implements SeekBar.OnSeekBarChangeListener {
    public final String key;
    public final int titleRes, def, min, max;
    public final boolean showValue;
    public SeekBar seekBar;
    private LinearLayout row;

    public SeekBarOption(String key, int titleRes, boolean showValue, int def, int min, int max) {
        this.key = key;
        this.titleRes = titleRes;
        this.showValue = showValue;
        this.def = def;
        this.min = min;
        this.max = max;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        seekBar = new SeekBar(getHostContext());
        // The bar starts at 0, so its range is max - min: with min 10 and max 50 it has positions
        // 0 to 40.
        seekBar.setMax(max - min);
        int progress = progress();
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        row = row(title(value(progress)), seekBar);
        return row;
    }

    /** The position of the stored value. */
    protected int progress() {
        // The stored value minus min gives the position, so a stored 25 with min 10 gives 15.
        return getConfig().get(key, Integer.class, def) - min;
    }

    /** The value at position progress. */
    protected Object value(int progress) {
        return progress + min;
    }

    private String title(Object value) {
        String title = getHostContext().getString(titleRes);
        return showValue ? title + " " + value : title;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        putConfig(key, value(progress));
        ((TextView) row.getChildAt(0)).setText(title(value(progress)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Design option that shows a fixed help text as a row with no value view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A line of help text. */
public class TipOption extends DesignOption {
    public final String tip;

    public TipOption(String tip) {
        this.tip = tip;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        return row(tip, null);
    }
}

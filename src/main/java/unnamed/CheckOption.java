/*
 * Design option shown as a checkbox: it starts from the boolean stored under key, or def when
 * absent, and writes every toggle straight back to the config.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/** A yes/no option, def until changed. */
public class CheckOption extends DesignOption {
    public final String key;
    public final int titleRes;
    public final boolean def;
    public CheckBox checkBox;

    public CheckOption(String key, int titleRes, boolean def) {
        this.key = key;
        this.titleRes = titleRes;
        this.def = def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // A new checkbox is built on each onCreateView, and the field points at the latest one.
        checkBox = new CheckBox(getHostContext());
        checkBox.setText(titleRes);
        checkBox.setChecked(getConfig().get(key, Boolean.class, def));
        checkBox.setOnCheckedChangeListener((v, checked) -> putConfig(key, checked));
        return checkBox;
    }
}

/*
 * Design option shown as a titled radio group, with one button per label from the string array
 * labelsRes. The button whose value equals the stored string starts checked, and a click stores
 * that button's value under key. values maps label index to stored value; when it is null the
 * labels themselves are stored. positions builds index strings for position-based choices.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** One of several values; labelsRes names them in order. */
public class ChoiceOption extends DesignOption {
    public final String key, def;
    public final int titleRes, labelsRes;
    /** Stored values in label order; null stores the labels themselves. */
    public String[] values;
    public RadioGroup group;

    public ChoiceOption(String key, int titleRes, int labelsRes, String[] values, String def) {
        this.key = key;
        this.titleRes = titleRes;
        this.labelsRes = labelsRes;
        this.values = values;
        this.def = def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        group = new RadioGroup(getHostContext());
        String[] labels = getHostContext().getResources().getStringArray(labelsRes);
        if (values == null) {
            // Overwrites the field, so views built later reuse these labels as the values.
            values = labels;
        }
        // More than three choices stack vertically: four values give VERTICAL, three give
        // HORIZONTAL.
        group.setOrientation(values.length > 3 ? RadioGroup.VERTICAL : RadioGroup.HORIZONTAL);
        String stored = getConfig().get(key, String.class, def);
        // labels needs at least values.length entries, or labels[i] throws.
        for (int i = 0; i < values.length; i++) {
            RadioButton button = new RadioButton(getHostContext());
            // Each button gets a unique id so the RadioGroup can track which one is checked.
            button.setId(View.generateViewId());
            button.setText(labels[i]);
            group.addView(button);
            // If stored is null, equals returns false for every value, so no button starts
            // checked.
            button.setChecked(values[i].equals(stored));
            // Copied into a local so each listener captures its own iteration's value.
            String value = values[i];
            button.setOnClickListener(v -> putConfig(key, value));
        }
        return row(getHostContext().getString(titleRes), group);
    }

    /** The values "0", "1", ... of count positions. */
    public static String[] positions(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(i);
        }
        return values;
    }
}

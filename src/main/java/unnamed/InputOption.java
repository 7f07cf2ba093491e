/*
 * A design option row with a single-line text field. The field opens showing the config value
 * under key, or def when that is unset, and every change to the text is written back under the
 * same key, so the config follows the field as the user types.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** A text option; each edit is stored. */
public class InputOption extends DesignOption implements TextWatcher {
    public final String key, title, def;
    public final int titleRes;
    public EditText editText;

    /** title, or when null the string titleRes, heads the option. */
    public InputOption(String key, int titleRes, String title, String def) {
        this.key = key;
        this.titleRes = titleRes;
        this.title = title;
        this.def = def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        editText = new EditText(getHostContext());
        editText.setSingleLine();
        // The stored text is set before the listener is attached, so filling the field does not
        // immediately write the same value back.
        editText.setText(getConfig().get(key, String.class, def));
        editText.addTextChangedListener(this);
        return row(title != null ? title : getHostContext().getString(titleRes), editText);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including deletions, so an emptied field stores an empty
        // string rather than falling back to def.
        putConfig(key, s.toString());
    }

    /**
     * Only afterTextChanged does work; the other two TextWatcher callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

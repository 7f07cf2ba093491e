package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.raccoon.dialogwidget.R;

/** Whether the text is bold, def until changed. */
public class FontBoldOption extends DesignOption {
    public final boolean def;
    public CheckBox checkBox;

    public FontBoldOption(boolean def) {
        this.def = def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        checkBox = new CheckBox(getHostContext());
        checkBox.setText(R.string.design_font_bold);
        checkBox.setChecked(getConfig().get(DesignConstants.KEY_TEXT_BOLD, Boolean.class, def));
        checkBox.setOnCheckedChangeListener((v, checked) -> putConfig(DesignConstants.KEY_TEXT_BOLD, checked));
        return checkBox;
    }
}

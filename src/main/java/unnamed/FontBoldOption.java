package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Whether the text is bold, def until changed. */
public class FontBoldOption extends CheckOption {
    public FontBoldOption(boolean def) {
        // Stored under "text_bold", with the design font bold title.
        super(DesignConstants.KEY_TEXT_BOLD, R.string.design_font_bold, def);
    }
}

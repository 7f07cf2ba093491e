package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The text the widget shows, def until edited. */
public class TextContentOption extends InputOption {
    public TextContentOption(String def) {
        // The edited text is stored under DesignConstants.KEY_TEXT_CONTENT.
        super(DesignConstants.KEY_TEXT_CONTENT, R.string.design_text_content, null, def);
    }
}

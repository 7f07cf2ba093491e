package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/**
 * A status message put in place of a widget's content: an image and a text, filled by
 * {@link #onRender}. style 0 lays them in a row (wide widgets), 1 in a column.
 */
public abstract class StatusPage extends BaseRemoteViews {
    public final Context context;

    public StatusPage(BaseWidget widget, int textColor, int style) {
        // Style 0 is the row layout; every other value gets the column.
        super(widget, style == 0 ? R.layout.comm_status_row : R.layout.comm_status);
        // Set before onRender, so overrides can use context.
        context = widget.context;
        // Runs inside the constructor: overrides must not rely on their own class's fields.
        onRender(textColor);
    }

    public abstract void onRender(int textColor);

    public void showMessage(String message, int textColor) {
        setTextViewText(R.id.status_tv, message);
        setTextColor(R.id.status_tv, textColor);
    }
}

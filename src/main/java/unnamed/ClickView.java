package unnamed;

import android.app.PendingIntent;

/** A tappable area of a {@link LayoutBuilder}'s layout. */
public class ClickView extends LayoutView {

    public ClickView(LayoutBuilder target, int id) {
        super(target, id);
    }

    /** A tap sends action instead of reaching the widget's click hook. */
    public void setClickAction(PendingIntent action) {
        target.setOnClickPendingIntent(id, action);
    }
}

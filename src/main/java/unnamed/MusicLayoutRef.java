package unnamed;

import android.app.PendingIntent;

/** A layout of the Xiaomi-style and style-5 music widgets: its content position and tap. */
public class MusicLayoutRef extends ContainerRef {
    public MusicLayoutRef(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Positions the content (a Gravity value; the layout is a LinearLayout). */
    public void setGravity(int gravity) {
        views.setInt(viewId, "setGravity", gravity);
    }

    public void setSize(int gravity) {
        setGravity(gravity);
    }

    public void setClickAction(PendingIntent action) {
        setClickPendingIntent(action);
    }

    public void setPendingIntent(PendingIntent action) {
        setClickPendingIntent(action);
    }
}

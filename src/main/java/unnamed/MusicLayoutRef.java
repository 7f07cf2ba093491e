package unnamed;

import android.app.PendingIntent;

/** A name of the layout wrapper ({@link LayoutHelper}) of the Xiaomi-style and style-5 music widgets. */
public class MusicLayoutRef extends ContainerRef {
    public MusicLayoutRef(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setClickAction(PendingIntent action) {
        // A tap on the layout sends action; same as setClickPendingIntent.
        setClickPendingIntent(action);
    }
}

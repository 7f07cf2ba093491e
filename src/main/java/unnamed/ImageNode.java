package unnamed;

import android.app.PendingIntent;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageNode extends ImageRef {
    public ImageNode(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** The image's tint (0 clears it). */
    public void setScaleMode(int color) {
        setTint(color);
    }

    /**
     * A tap on the image sends intent; same as setClickPendingIntent.
     */
    public void setClickIntent(PendingIntent intent) {
        setClickPendingIntent(intent);
    }
}

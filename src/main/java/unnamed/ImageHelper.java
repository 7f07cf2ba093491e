package unnamed;

import android.graphics.Bitmap;

/** An ImageView of a widget's RemoteViews. */
public class ImageHelper extends ViewHelper {

    public ImageHelper(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Tints the image with color (a transparent color leaves it as drawn). */
    public void setTint(int color) {
        views.setInt(viewId, "setColorFilter", color);
    }

    public void setImageAlpha(int alpha) {
        views.setInt(viewId, "setImageAlpha", alpha);
    }

    public void setImageResource(int resId) {
        views.setImageViewResource(viewId, resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        views.setImageViewBitmap(viewId, bitmap);
    }

    public void setColorFilter(int color) {
        setTint(color);
    }

    public void setBackgroundColor(int color) {
        views.setInt(viewId, "setBackgroundColor", color);
    }
}

package unnamed;

import android.graphics.Bitmap;

/** A name of the image wrapper ({@link ImageHelper}). */
public class WidgetImage extends ImageHelper {
    /**
     * viewId names the image view this wrapper edits inside views.
     */
    public WidgetImage(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setResource(int drawableRes) {
        setImageResource(drawableRes);
    }

    /** Shows bitmap; null clears the image. */
    public void setContent(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}

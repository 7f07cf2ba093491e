package unnamed;

import android.graphics.Bitmap;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageRef extends ImageHelper {
    public ImageRef(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /**
     * The alpha ImageView takes: 0 is transparent, 255 is opaque.
     */
    public void setAlpha(int alpha) {
        setImageAlpha(alpha);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}

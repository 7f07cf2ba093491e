package unnamed;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageSlot extends ImageHelper {
    public ImageSlot(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /**
     * resId names a drawable resource, resolved when the views are applied.
     */
    public void setImage(int resId) {
        setImageResource(resId);
    }
}

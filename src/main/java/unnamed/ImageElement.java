package unnamed;

/** A name of the image wrapper ({@link ImageHelper}). */
public class ImageElement extends ImageHelper {

    public ImageElement(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setColorFilter(int color) {
        setTint(color);
    }
}

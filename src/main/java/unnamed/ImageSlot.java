package unnamed;

/** An ImageView of a widget's RemoteViews. */
public class ImageSlot extends ViewSlot {

    public ImageSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }

    public void setImage(int resId) {
        layout.setImageViewResource(id, resId);
    }

    public void setTint(int color) {
        layout.setInt(id, "setColorFilter", color);
    }
}

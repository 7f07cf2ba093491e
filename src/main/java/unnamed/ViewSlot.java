package unnamed;

/** A name of the view wrapper base ({@link RvView}). */
public class ViewSlot extends RvView {
    public ViewSlot(BaseRemoteViews layout, int id) {
        super(layout, id);
    }

    public void clear() {
        // Removes every child of this view; the view itself stays.
        removeAllViews();
    }
}

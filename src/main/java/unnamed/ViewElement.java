package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ViewElement extends LayoutHelper {

    public ViewElement(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void removeAllViews() {
        clearViews();
    }

    public void setBackgroundResource(int resId) {
        views.setInt(viewId, "setBackgroundResource", resId);
    }
}

package unnamed;

/** A name of the outer layout wrapper ({@link ParentLayoutHelper}). */
public class ViewSize extends ParentLayoutHelper {

    public ViewSize(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setSize(int dp) {
        setMargin(dp);
    }
}

package unnamed;

/** The widget's outer layout: a {@link LayoutHelper} whose margin (dp) is the space inside it. */
public class ParentLayoutHelper extends LayoutHelper {

    public ParentLayoutHelper(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setMargin(int dp) {
        int px = DisplayUtils.dpToPx(views.widget.context, dp);
        views.setViewPadding(viewId, px, px, px, px);
    }
}

package unnamed;

import android.os.Build;
import android.util.TypedValue;

/**
 * A layout (a view group, frame, container or tappable area) of a widget's RemoteViews: the
 * layout wrapper; other layout names extend it.
 */
public class LayoutHelper extends ViewHelper {
    public LayoutHelper(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void clearViews() {
        removeAllViews();
    }

    /** Positions the content (a Gravity value). */
    public void setGravity(int gravity) {
        // The call goes by reflection, so the view class must have setGravity(int).
        views.setInt(viewId, "setGravity", gravity);
    }

    /** Pads the layout by dp on every side: the space inside it. */
    public void setMargin(int dp) {
        // Uses the widget's display density, e.g. 8 dp at density 2.75 is about 22 px.
        int px = DisplayUtils.dpToPx(views.widget.context, dp);
        views.setViewPadding(viewId, px, px, px, px);
    }

    /** Gives the view round corners of radius px (Android 12 and later). */
    public void setCornerRadius(int radius) {
        // setViewOutlinePreferredRadius exists only from API 31; on older systems the corners stay
        // square.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setViewOutlinePreferredRadius(viewId, radius, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /** Rounds the layout's corners by radius px, clipping its children. */
    public void setRadius(int radius) {
        setCornerRadius(radius);
        // Without clipping, children can draw over the rounded corners.
        views.setBoolean(viewId, "setClipToOutline", true);
    }

    public void setBackgroundResource(int resId) {
        // Replaces the whole background drawable; 0 removes it.
        views.setInt(viewId, "setBackgroundResource", resId);
    }
}

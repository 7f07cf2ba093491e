package unnamed;

import android.os.Build;
import android.util.TypedValue;

/** A layout of a widget's RemoteViews (see {@link RvView}). */
public class RvFrameLayout extends RvView {

    public RvFrameLayout(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /** Clips the view to round corners of radius px (Android 12 and later). */
    public void setCornerRadius(int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setViewOutlinePreferredRadius(viewId, radius, TypedValue.COMPLEX_UNIT_PX);
        }
    }
}

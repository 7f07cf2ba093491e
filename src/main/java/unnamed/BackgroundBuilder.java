package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A widget's background layer, added into the widget's layout; {@link #renderer} draws it.
 * showColor paints the background colour, round rounds its corners.
 */
public class BackgroundBuilder extends BaseRemoteViews {

    public final BackgroundRenderer renderer;

    public BackgroundBuilder(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, R.layout.widget_background);
        // The renderer draws into this RemoteViews' R.id.bg_img, so the layout must contain that
        // view.
        renderer = new BackgroundRenderer(this, showColor, round);
    }
}

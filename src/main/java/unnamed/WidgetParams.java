package unnamed;

import android.content.Context;
import android.graphics.Point;

/**
 * The render request handed to a widget's render and preview hooks. The other request names
 * are thin subclasses; each reads its own field names, all of which {@link #fill} sets from the
 * same values.
 */
public class WidgetParams {
    public Context context;
    public int appWidgetId;
    /** The widget config under each name the hooks read. */
    public WidgetConfig config, params;
    public WidgetData data;
    public WidgetSettings settings;
    public WidgetPrefs prefs;
    public boolean nightMode;
    /** Widget size in px. */
    public Point size;
    public int textColor, bgColor, darkBgColor;
    public boolean autoColor, fixedColor;

    /**
     * Final, so a request subclass cannot change which fields get filled or skip one.
     */
    public final void fill(Context context, int appWidgetId, WidgetConfig config, boolean night,
                           Point size, int textColor, int bgColor, int darkBgColor, boolean autoColor) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        // All five config fields point at the one object, so a change through one name is seen
        // through every other.
        this.config = this.params = config;
        this.data = config;
        this.settings = this.prefs = config;
        this.nightMode = night;
        this.size = size;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.darkBgColor = darkBgColor;
        this.autoColor = autoColor;
        // fixedColor is always the inverse of autoColor; set both through fill so they never
        // disagree.
        this.fixedColor = !autoColor;
    }
}

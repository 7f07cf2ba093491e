package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/** A name of the corner radius reader ({@link RadiusOption}), in px. */
public class CornerOption extends RadiusOption {

    /**
     * Reads the radius in dp and converts it with the app context.
     */
    public static int dpToPx(WidgetConfig config, int def) {
        return DisplayUtils.dpToPx(UsageStatsUtils.getAppContext(), getRadius(config, def));
    }
}

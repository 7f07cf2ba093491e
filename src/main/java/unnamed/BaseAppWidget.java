package unnamed;

import android.content.Context;

/** Base of the newer widgets; the same hooks and members as {@link BaseWidget}. */
public class BaseAppWidget extends BaseWidget {

    /**
     * Adds nothing: context and appWidgetId go straight to BaseWidget.
     */
    public BaseAppWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }
}

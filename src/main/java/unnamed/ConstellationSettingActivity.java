/*
 * A pass-through activity: it reads the system widget id from the launching intent and opens that
 * widget's design page when the widget center knows the id.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** A constellation widget's settings: opens the widget's design page. */
public class ConstellationSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appWidgetId = getIntent().getIntExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 0);
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(appWidgetId);
        if (widget != null) {
            widget.openDesignPage(this, null);
        }
        // Finishes even when no widget was found, so the activity never stays on screen.
        finish();
    }
}

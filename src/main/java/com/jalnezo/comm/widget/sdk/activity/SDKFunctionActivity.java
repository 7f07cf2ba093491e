package com.jalnezo.comm.widget.sdk.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.AppLog;
import unnamed.BaseWidget;

/**
 * Hosts a page of a widget named by class: a Fragment is shown here with the intent's extras as
 * its arguments, an Activity is started with them. Also the widgets' configure activity.
 */
public class SDKFunctionActivity extends AppCompatActivity {

    public static final String ACTION_LAUNCH = "action_launch_fragment";
    public static final String EXTRA_CLASS_NAME = "_class_name";
    public static final String EXTRA_SYSTEM_WIDGET_ID = "_system_widget_id";
    public static final String EXTRA_SERIAL_ID = "_serial_id";
    /** Title of the design tab to open. */
    public static final String EXTRA_TAB = "_tab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the page; adding it again would stack a
        // second copy.
        if (savedInstanceState != null) {
            return;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(getIntent().getAction())) {
            // Without RESULT_OK, the default cancelled result makes the launcher drop the new
            // widget.
            configure(getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
            finish();
            return;
        }
        String name = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        try {
            Class<?> page = Class.forName(name);
            if (Fragment.class.isAssignableFrom(page)) {
                // Fragment pages need a public no-argument constructor.
                Fragment fragment = (Fragment) page.newInstance();
                // All extras, class name included, become the fragment's arguments.
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
                return;
            }
            if (Activity.class.isAssignableFrom(page)) {
                // The page activity gets every extra of this intent.
                startActivity(new Intent(this, page).putExtras(getIntent()));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            AppLog.error("cannot open page " + name + ": " + e);
        }
        // Reached after starting an activity page or on failure; a fragment page returns above and
        // stays.
        finish();
    }

    /** The launcher's settings of a placed widget open its design page; an unbound id just closes. */
    private void configure(int appWidgetId) {
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(appWidgetId);
        if (widget != null) {
            widget.openDesignPage(this, null);
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        }
    }

    public static Intent newIntent(Class<?> page) {
        // Uses the application context, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        return newIntent(UsageStatsUtils.getAppContext(), SDKFunctionActivity.class, page);
    }

    /** An intent of host (this activity or a subclass) showing page. */
    public static Intent newIntent(Context context, Class<?> host, Class<?> page) {
        return new Intent(context, host).setAction(ACTION_LAUNCH)
                .putExtra(EXTRA_CLASS_NAME, page.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Intent pageIntent(BaseWidget widget, Class<?> page, Intent extras) {
        Intent intent = newIntent(page)
                .putExtra(EXTRA_SYSTEM_WIDGET_ID, widget.appWidgetId)
                .putExtra(EXTRA_SERIAL_ID, widget.packageName);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** Opens page for widget; extras (may be null) reach the page. */
    public static void start(BaseWidget widget, Context context, Class<?> page, Intent extras) {
        context.startActivity(pageIntent(widget, page, extras));
    }

    public static void launch(BaseWidget widget, Context context, Class<?> page, Intent extras) {
        start(widget, context, page, extras);
    }

    public static void launchPage(BaseWidget widget, Context context, Class<?> page, Intent extras) {
        start(widget, context, page, extras);
    }

    /** A tap that opens page for widget. */
    public static PendingIntent getPendingIntent(BaseWidget widget, Class<?> page, Intent extras) {
        Intent intent = pageIntent(widget, page, extras)
                .setData(Uri.parse("page://" + widget.appWidgetId + "/" + page.getName()));
        return PendingIntent.getActivity(widget.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getPendingIntent(BaseWidget widget, Class<?> page) {
        return getPendingIntent(widget, page, null);
    }

    public static PendingIntent buildIntent(BaseWidget widget, Class<?> page) {
        return getPendingIntent(widget, page, null);
    }
}

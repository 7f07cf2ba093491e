package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import java.net.URISyntaxException;

/**
 * Screen size helpers.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 8dp at density 2.75 gives 22px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Opens a configured "launch" target: an installed app's package name, else an intent URI
     * ("intent:#Intent;...;end") or any URI to view.
     */
    public static void launch(Context context, String action) {
        // A package name is tried first; any other string gets no launch intent and is parsed as a
        // URI.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(action);
        try {
            if (intent == null) {
                intent = Intent.parseUri(action, Intent.URI_INTENT_SCHEME);
            }
            // NEW_TASK lets this start from a context that is not an Activity, such as a widget's.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // Bad URIs and missing handlers are only logged; the caller sees no error.
            AppLog.error("cannot launch " + action + ": " + e);
        }
    }

    public static int dp2px(Context context, int dp) {
        // Another name for dpToPx.
        return dpToPx(context, dp);
    }

    /** The status bar's height in pixels, 0 where the system has none. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system defines no such dimension.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** Opens the installed app pkg. */
    public static void launchApp(Context context, String pkg) {
        launch(context, pkg);
    }

    public static void openApp(Context context, String pkg) {
        launch(context, pkg);
    }

    /** The widget corner radius in px of a background style (0 round, 1 less round, 2 square). */
    public static int getCornerRadius(Context context, int style) {
        int[] radii = {16, 8, 0};
        // A style outside 0 to 2 is treated as 0, e.g. style 5 gives 16dp.
        return dpToPx(context, radii[style >= 0 && style < radii.length ? style : 0]);
    }

    /** Asks the user to sign in: cancel closes it, sign in opens the sign-in page and closes it. */
    public static CommAlertDialog createLoginDialog(Context context) {
        return new CommAlertDialog(context, false).title(R.string.please_login).message(R.string.login_tips)
                .firstButton(R.string.cancel, (dialog, v) -> dialog.dialog.dismiss())
                .secondButton(R.string.login, (dialog, v) -> {
                    context.startActivity(SDKFunctionActivity.newIntent(StatusActivity.class));
                    dialog.dialog.dismiss();
                });
    }
}

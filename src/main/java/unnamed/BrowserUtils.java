/*
 * Opens a URL with an ACTION_VIEW intent; if no activity can handle it, the URL is logged instead
 * of the exception propagating.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages in the user's browser.
 */
public class BrowserUtils {
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.error("no browser for " + url);
        }
    }
}

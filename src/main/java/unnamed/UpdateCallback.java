/*
 * Handles the reply to the latest-version request by comparing the server's versionName with this
 * build's and showing a toast: update found, already latest, or check failed. Replies that arrive
 * after the fragment is detached are dropped, and a missing body or data counts as a failed check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.app.bean.AppVersionRespBody;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Reports the update check: a newer version on the server, or that this build is the latest.
 */
public class UpdateCallback implements ApiCallback<AppVersionRespBody> {
    public final HomeFragment fragment;

    public UpdateCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiCall<AppVersionRespBody> call, ApiResponse<AppVersionRespBody> response) {
        // The fragment's getString needs it attached, so a late reply after the page is left is
        // ignored.
        if (!fragment.isAdded()) {
            return;
        }
        if (response.body == null || response.body.getData() == null) {
            ToastUtils.show(fragment.getString(R.string.home_check_update_failed), Toast.LENGTH_SHORT);
            return;
        }
        String latest = response.body.getData().getVersionName();
        if (isNewer(latest, currentVersion(fragment.getContext()))) {
            ToastUtils.show(fragment.getString(R.string.home_update_found, latest), Toast.LENGTH_LONG);
        } else {
            ToastUtils.show(fragment.getString(R.string.home_already_latest), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(ApiCall<AppVersionRespBody> call, Throwable th) {
        ToastUtils.show(R.string.home_check_update_failed);
    }

    /** The versionName of this build (the manifest's). */
    public static String currentVersion(Context context) {
        try {
            // Flag 0 asks only for basic package info, which carries versionName; a failed lookup
            // of the app's own package is rethrown unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether dotted version latest is above current, part by part as numbers ("1.10" > "1.9"). */
    public static boolean isNewer(String latest, String current) {
        String[] latestParts = latest.split("\\.");
        String[] currentParts = current.split("\\.");
        // Runs to the longer part count, and missing parts count as 0, so "1.2" equals "1.2.0".
        // For "1.10" against "1.9", the first parts match and 10 > 9 gives true. A part that is
        // not a plain integer makes parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
            int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            if (latestPart != currentPart) {
                return latestPart > currentPart;
            }
        }
        // Every part equal means not newer.
        return false;
    }
}

package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.proto.PbData;

/**
 * Holds the backend service; the base URL is a setting (SharedPreferences "backend", key
 * "base_url"), by default R.string.backend_base_url.
 */
public class ApiClient {
    public static final String PREFS = "backend";
    public static final String KEY_BASE_URL = "base_url";

    public static final ApiService service = new ApiService();

    public static String baseUrl() {
        Context context = UsageStatsUtils.getAppContext();
        // Read on every call, so a new base URL applies to the next request without a restart.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, context.getString(R.string.backend_base_url));
    }

    /** Request header naming the signed-in user. */
    public static final String HEADER_USER_ID = "User-Id";

    /** The signed-in user's id, null when signed out. */
    public static String userId() {
        PbData.AccountInfo account = BaseApp.instance.accountManager.accountCache.getAccountInfo();
        // A null id leaves the User-Id header off the request.
        return account == null ? null : account.getStrUserId();
    }
}

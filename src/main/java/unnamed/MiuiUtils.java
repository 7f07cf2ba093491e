package unnamed;

import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Tells Xiaomi's MIUI apart: it sets the system property ro.miui.ui.version.name.
 */
public class MiuiUtils {
    public static boolean isMiui() {
        // An absent property reads as empty, so other systems give false.
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"));
    }
}

/*
 * Returns the drawable for a resource id through the given context's getDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Reads the app's resources. */
public class ResourceLoader {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}

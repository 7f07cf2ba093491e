package unnamed;

import android.content.Context;

/** What the VIP check is asked about: the app's user in context. */
public class VipContext {

    public final Context context;

    public VipContext(Context context) {
        // Holds context as given; no application context is taken from it.
        this.context = context;
    }
}

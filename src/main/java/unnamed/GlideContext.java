package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point of image loads: Glide's request manager for a context.
 */
public class GlideContext {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}

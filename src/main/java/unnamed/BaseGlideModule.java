package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

/**
 * Base of the app's Glide modules. Glide finds a module through its manifest meta-data (value
 * "GlideModule") and calls it at start-up.
 */
public abstract class BaseGlideModule implements GlideModule {

    /**
     * Glide's builder options are left as they are; a module overrides this to change them.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}

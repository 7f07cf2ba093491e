package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Base of the app's Glide modules. Glide finds a module through its manifest meta-data (value
 * "GlideModule") and calls it at start-up; the module's hook gets the app's image loader.
 */
public abstract class BaseGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registerComponents(context, new GlideContext(), registry);
    }

    public abstract void registerComponents(Context context, GlideContext resolver, Registry registry);
}

/*
 * Serves as both Glide's loader factory and the loader for GlideUrlModel: build returns this same
 * instance, and each load fetches the URL's stream with Glide's HttpUrlFetcher.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/** The app's loader of a URL model's stream over HTTP (registered by GMGlideModule). */
public class GlideStreamFactory implements ModelLoaderFactory<GlideUrlModel, InputStream>,
        ModelLoader<GlideUrlModel, InputStream> {

    /** The stream needs nothing of the context. */
    public GlideStreamFactory(Context context) {
    }

    @Override
    public ModelLoader<GlideUrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return this;
    }

    /**
     * No state is held, so there is nothing to release.
     */
    @Override
    public void teardown() {
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrlModel url, int width, int height, Options options) {
        // The URL model is also the cache key, and the timeout comes from the
        // HttpGlideUrlLoader.TIMEOUT option.
        return new LoadData<>(url, new HttpUrlFetcher(url, options.get(HttpGlideUrlLoader.TIMEOUT)));
    }

    @Override
    public boolean handles(GlideUrlModel url) {
        // Every GlideUrlModel is accepted for loading.
        return true;
    }
}

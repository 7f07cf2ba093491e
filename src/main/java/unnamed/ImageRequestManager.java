package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** A name of Glide's RequestManager, as {@link ImageRequestRetriever} hands it out. */
public class ImageRequestManager {
    public final RequestManager manager;

    public ImageRequestManager(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * Glide's builder comes back unstarted; the load runs only once the caller calls into().
     */
    public RequestBuilder<Drawable> load(String url) {
        return manager.load(url);
    }
}

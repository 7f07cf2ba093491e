package unnamed;

/** Glide request options of the app. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {

    /** For GIF frames, a new bitmap each load: kept out of the memory cache. */
    public static final RequestOptions options = new RequestOptions();

    static {
        // Locked after setup: changing the shared instance throws, so callers clone it to vary
        // options.
        options.skipMemoryCache(true).lock();
    }
}

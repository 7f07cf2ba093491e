package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** An image URL model; Glide loads it through {@link GlideStreamFactory}. */
public class GlideUrlModel extends GlideUrl {

    public GlideUrlModel(String url) {
        // url is handed to GlideUrl unchanged.
        super(url);
    }
}

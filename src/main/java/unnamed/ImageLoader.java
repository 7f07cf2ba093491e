package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** A name of the image loads' entry point ({@link GlideContext}). */
public class ImageLoader extends GlideContext {

    public static ImageRequestRetriever getRetriever(Context context) {
        return new ImageRequestRetriever(Glide.get(context).getRequestManagerRetriever());
    }
}

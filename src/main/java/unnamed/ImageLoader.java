package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Hands out Glide's request manager retriever for a context. */
public class ImageLoader {

    public static ImageRequestRetriever getRetriever(Context context) {
        // Glide.get sets up Glide's singleton on its first call.
        return new ImageRequestRetriever(Glide.get(context).getRequestManagerRetriever());
    }
}

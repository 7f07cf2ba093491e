package unnamed;

import android.graphics.Bitmap;

/** An image view of a widget's RemoteViews. */
public class RvImageView extends RvView {

    public RvImageView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setImageResource(int resId) {
        remoteViews.setImageViewResource(viewId, resId);
    }

    public void setColorFilter(int color) {
        remoteViews.setInt(viewId, "setColorFilter", color);
    }

    /**
     * Shows the image at url (loaded with Glide; renders run on a worker thread), or placeholderRes
     * when there is none or it cannot be loaded.
     */
    public void loadImage(String url, int placeholderRes) {
        if (url == null || url.isEmpty()) {
            setImageResource(placeholderRes);
            return;
        }
        try {
            setImageBitmap(GlideContext.with(remoteViews.widget.context).asBitmap().load(url).submit().get());
        } catch (Exception e) {
            AppLog.error("cannot load " + url + ": " + e);
            setImageResource(placeholderRes);
        }
    }
}

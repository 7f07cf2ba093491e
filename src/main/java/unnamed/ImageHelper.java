package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/** An ImageView of a widget's RemoteViews: the image wrapper; other image names extend it. */
public class ImageHelper extends ViewHelper {
    public ImageHelper(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Tints the image with color (a transparent color leaves it as drawn). */
    public void setTint(int color) {
        views.setInt(viewId, "setColorFilter", color);
    }

    public void setColorFilter(int color) {
        // Another name for setTint.
        setTint(color);
    }

    public void setImageAlpha(int alpha) {
        // alpha runs from 0 (invisible) to 255 (opaque).
        views.setInt(viewId, "setImageAlpha", alpha);
    }

    public void setImageResource(int resId) {
        views.setImageViewResource(viewId, resId);
    }

    /** Shows bitmap; null clears the image. */
    public void setImageBitmap(Bitmap bitmap) {
        views.setImageViewBitmap(viewId, bitmap);
    }

    /**
     * Shows the image at url (loaded with Glide; renders run on a worker thread), or placeholderRes
     * when there is none or it cannot be loaded.
     */
    public void loadImage(String url, int placeholderRes) {
        // A null or empty url shows the placeholder without calling Glide.
        if (url == null || url.isEmpty()) {
            setImageResource(placeholderRes);
            return;
        }
        try {
            // Blocks the caller until Glide decodes the bitmap; the widget's context is used.
            setImageBitmap(Glide.with(views.widget.context).asBitmap().load(url).submit().get());
        } catch (Exception e) {
            AppLog.error("cannot load " + url + ": " + e);
            setImageResource(placeholderRes);
        }
    }
}

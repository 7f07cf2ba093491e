package unnamed;

import android.graphics.Bitmap;

/** An ImageView of a {@link LayoutBuilder}'s layout. */
public class WidgetImage extends LayoutView {

    public WidgetImage(LayoutBuilder target, int id) {
        super(target, id);
    }

    public void setResource(int drawableRes) {
        target.setImageViewResource(id, drawableRes);
    }

    /** Shows bitmap; null clears the image. */
    public void setContent(Bitmap bitmap) {
        target.setImageViewBitmap(id, bitmap);
    }
}

package unnamed;

import android.graphics.Bitmap;

/** A Glide bitmap transformation of the project (the array type of the GIF widget's transforms). */
public interface Transformation extends com.bumptech.glide.load.Transformation<Bitmap> {
}

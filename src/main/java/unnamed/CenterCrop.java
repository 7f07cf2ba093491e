package unnamed;

/** Glide's centre crop. */
public class CenterCrop extends com.bumptech.glide.load.resource.bitmap.CenterCrop implements Transformation {
}

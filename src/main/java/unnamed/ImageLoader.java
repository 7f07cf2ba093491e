package unnamed;

/** A name of the image loads' entry point ({@link GlideContext}). */
public class ImageLoader extends GlideContext {
}

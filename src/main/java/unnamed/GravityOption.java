package unnamed;

/** A name of the gravity reader ({@link GravityUtils}); def is a gravity, used while none is set. */
public class GravityOption extends GravityUtils {

    public static int getGravity(WidgetData config, int def) {
        // The null check lets def be a gravity rather than a position index.
        Integer position = config.get(KEY, Integer.class, null);
        return position == null ? def : getGravity((WidgetConfig) config, position);
    }
}

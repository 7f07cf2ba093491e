package unnamed;

/**
 * A view of a {@link LayoutBuilder}'s layout, by id (the wrappers of the air-condition and GIF
 * widgets); the image, click and container wrappers extend it.
 */
public class LayoutView implements WidgetView {

    public final LayoutBuilder target;
    public final int id;

    public LayoutView(LayoutBuilder target, int id) {
        this.target = target;
        this.id = id;
    }
}

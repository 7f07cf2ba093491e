package unnamed;

/** A name of the tappable area wrapper ({@link ClickView}). */
public class ClickLayout extends ClickView {

    public ClickLayout(LayoutBuilder target, int id) {
        super(target, id);
    }
}

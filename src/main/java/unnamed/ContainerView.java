package unnamed;

/** A container of a {@link LayoutBuilder}'s layout ({@link LayoutView}). */
public class ContainerView extends LayoutView {

    public ContainerView(LayoutBuilder target, int id) {
        super(target, id);
    }
}

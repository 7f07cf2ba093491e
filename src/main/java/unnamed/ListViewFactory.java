package unnamed;

/** Makes the items of a list widget (see {@link BaseListViewFactory}). */
public interface ListViewFactory {
}

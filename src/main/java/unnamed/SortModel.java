package unnamed;

/** Rows of the reorderable list screen (ListSortActivity). */
public class SortModel {

    /** One row: the shown title and the caller's own object it stands for. */
    public static class SortItem {
        public String title;
        /**
         * Never read here; the caller casts it back to its own type.
         */
        public Object data;
    }
}

package unnamed;

/**
 * One cell of the check-in month grid; a padding cell has no day text.
 */
public class DayItem {
    public final String day;
    public final String label;
    public final long time;
    public final boolean checked;
    public final boolean beforeCreate;
    public final boolean beforeToday;

    /**
     * Fields are fixed at construction, so a cell whose state changes needs a new item.
     */
    public DayItem(String day, String label, long time, boolean checked, boolean beforeCreate, boolean beforeToday) {
        this.day = day;
        this.label = label;
        this.time = time;
        this.checked = checked;
        this.beforeCreate = beforeCreate;
        this.beforeToday = beforeToday;
    }
}

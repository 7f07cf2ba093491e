package unnamed;

/**
 * One day of the calendar; month is one-based.
 */
public class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    /**
     * Stores values as given; nothing checks month or day ranges.
     */
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}

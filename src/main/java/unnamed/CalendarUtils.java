package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Calendar days in the default time zone; months are one-based.
 */
public class CalendarUtils {

    /** Calendar days from the day of {@code from} to the day of {@code to}. */
    public static long daysBetween(long from, long to) {
        // Rounding absorbs daylight-saving days: a 23-hour day gives 23/24 = 0.96, which rounds to
        // 1.
        return Math.round((startOfDay(to) - startOfDay(from)) / 86400000d);
    }

    /**
     * The month's days, preceded by null padding so that the first entry falls on
     * {@code firstDayOfWeek} ({@link Calendar#SUNDAY} = 1).
     */
    public static List<CalendarDay> getMonthDays(int year, int month, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so only the fields set below count.
        calendar.clear();
        // month - 1 because Calendar months are zero-based.
        calendar.set(year, month - 1, 1);
        List<CalendarDay> days = new ArrayList<>();
        // If the first falls on Tuesday (3) and weeks start on Monday (2), (3-2+7)%7 = 1 null
        // cell.
        int padding = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < padding; i++) {
            days.add(null);
        }
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            days.add(new CalendarDay(year, month, day));
        }
        return days;
    }

    public static String getDayLabel(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public static Date toDate(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(day.year, day.month - 1, day.day);
        return calendar.getTime();
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

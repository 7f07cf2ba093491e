package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Calendar fields of a date in the device's time zone. */
public class DateInfo {

    private final Calendar calendar = Calendar.getInstance();

    public DateInfo(Date date) {
        calendar.setTime(date);
    }

    /** 0 Sunday, 1 Monday ... 6 Saturday. */
    public int getDayOfWeek() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting SUNDAY gives 0-6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}

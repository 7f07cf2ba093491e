/*
 * Builds the data a check-in detail screen needs for one month of one year, writes it into the
 * given fragment's fields, then signals the callback. subscribe reads every stored log row for the
 * fragment's check-in and totals check-ins across all of them. It turns the span from creation to
 * finish (or now) into an unchecked-day count. It then counts marks in the selected month and
 * builds one DayItem per calendar slot. The fragment's allDetail, monthDetail and dayItems are
 * only filled once subscribe has run, so readers should wait for onComplete.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CheckInDetailLoader implements DetailSource {
    public final CheckInDetailFragment fragment;
    public final int year;
    public final int position;

    @Override
    public final void subscribe(CompletionCallback callback) {
        List<CheckInLog> logs = CheckInDatabase.getInstance().checkInLogDao().getLogsByUid(this.fragment.checkIn.uid);
        // Starting from initLog means a year with no stored row still yields a log that can be
        // split into months.
        String yearLog = CheckInLog.initLog;
        long checkedDays = 0;
        for (CheckInLog checkInLog : logs) {
            // If several rows have the selected year, the last one in list order wins.
            if (checkInLog.year == this.year) {
                yearLog = checkInLog.log;
            }
            // The total runs over every row, not just the selected year, so allDetail covers the
            // check-in's whole life.
            checkedDays += UsageStatsUtils.countCheckIns(checkInLog.log);
        }
        long endTime = this.fragment.checkIn.finishTime;
        // A finishTime of 0 means the check-in has not ended, so the span runs to the current
        // time.
        if (endTime == 0) {
            endTime = MiscUtils.currentTimeMillis();
        }
        // Adding 1 counts the end day as well, then all checked days are subtracted from that
        // span.
        long uncheckedDays = (CalendarUtils.daysBetween(this.fragment.checkIn.createTime, endTime) + 1) - checkedDays;
        this.fragment.allDetail = String.format(UsageStatsUtils.getAppContext().getString(R.string.check_in_all_detail_format), Long.valueOf(checkedDays), Long.valueOf(uncheckedDays));
        // Count the check-in marks of the selected month
        Matcher matcher = Pattern.compile("1", Pattern.CASE_INSENSITIVE).matcher(yearLog.split(",")[this.position]);
        long monthCheckedDays = 0;
        while (matcher.find()) {
            monthCheckedDays++;
        }
        this.fragment.monthDetail = String.format(UsageStatsUtils.getAppContext().getString(R.string.check_in_cur_month_detail_format), Long.valueOf(monthCheckedDays));
        // Segment characters are indexed directly by day of month, so a segment must be longer
        // than the highest day number in that month.
        char[] charArray = yearLog.split(",")[this.position].toCharArray();
        this.fragment.dayItems = new ArrayList<>();
        // position + 1 turns the zero-based segment index into the month number passed here.
        List<CalendarDay> days = CalendarUtils.getMonthDays(this.year, this.position + 1, 1);
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            // A null slot becomes a blank placeholder with time 0 and every flag false. A real day
            // is checked when its character equals CHECK_IN, and it is also flagged as before the
            // creation day and as before today.
            DayItem dayItem = day != null ? new DayItem(MiscUtils.appendToString(new StringBuilder(), day.day, ""), CalendarUtils.getDayLabel(day.year, day.month, day.day), CalendarUtils.toDate(day).getTime(), charArray[day.day] == CheckInLog.CHECK_IN, CheckInDetailFragment.isDayBefore(CalendarUtils.toDate(day).getTime(), this.fragment.checkIn.createTime), CheckInDetailFragment.isDayBefore(CalendarUtils.toDate(day).getTime(), new Date().getTime())) : new DayItem(null, "", 0L, false, false, false);
            this.fragment.dayItems.add(dayItem);
        }
        // The callback runs synchronously, only after all three fragment fields are set.
        callback.onComplete();
    }

    public CheckInDetailLoader(CheckInDetailFragment checkInDetailFragment, int year, int position) {
        this.fragment = checkInDetailFragment;
        this.year = year;
        this.position = position;
    }
}

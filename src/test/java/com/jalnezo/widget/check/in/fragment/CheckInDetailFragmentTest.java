/*
 * Robolectric test of the check-in detail page, with public static helpers that other tests reuse.
 * mark() writes one year's log for a uid into the Room database, off the main thread. The test
 * stores marks for two uids and hosts the fragment with a check-in and a year and month. It waits
 * for the asynchronous load to fill the totals, then checks the texts and the day grid. The
 * helpers take one-based months, while the month argument given to the fragment is zero-based.
 */
package com.jalnezo.widget.check.in.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.check.in.data.CheckIn;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class CheckInDetailFragmentTest {

    /** Noon of a day; month is one-based. */
    public static long day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, including milliseconds, so that the same date always
        // gives the same value.
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** Stores a year's log with the given days of one (one-based) month marked. */
    public static void mark(String uid, int year, int month, int... days) throws Exception {
        String[] months = CheckInLog.initLog.split(",");
        // In a month's string, the character at index d stands for day d, so marking day 31 needs
        // the string to reach index 31.
        char[] chars = months[month - 1].toCharArray();
        for (int d : days) {
            chars[d] = CheckInLog.CHECK_IN;
        }
        months[month - 1] = new String(chars);
        CheckInLog log = new CheckInLog();
        log.uid = uid;
        log.year = year;
        log.log = String.join(",", months);
        // The insert runs off the main thread because Room refuses queries there.
        offMain(() -> CheckInDatabase.getInstance().checkInLogDao().insert(log));
    }

    /** Room refuses queries on the main thread. */
    public static void offMain(Runnable runnable) throws Exception {
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        new Thread(task).start();
        // get() waits for the insert to finish and rethrows any failure of the thread, wrapped in
        // an ExecutionException.
        task.get();
    }

    @Test
    public void showsTotalsAndMonthCellsOfAFinishedCheckIn() throws Exception {
        mark("walk", 2025, 12, 31);
        mark("walk", 2026, 3, 3, 4, 6, 9);
        // A mark under another uid must not count, and day 5 is checked below to stay unmarked.
        mark("other", 2026, 3, 5);
        Bundle args = new Bundle();
        args.putSerializable(CheckInDetailFragment.ARG_CHECK_IN, new CheckIn("walk", day(2026, 3, 1), day(2026, 3, 10)));
        args.putInt(CheckInDetailFragment.ARG_YEAR, 2026);
        // Month 2 is zero-based, so the page shows March, which the grid and the day labels below
        // confirm.
        args.putInt(CheckInDetailFragment.ARG_MONTH, 2);
        CheckInDetailFragment fragment = new CheckInDetailFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's views at once, so they can be looked up right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView all = activity.findViewById(R.id.all_detail);
        // Data loads asynchronously; poll for up to 300 times 10 ms, idling the main looper each
        // time so the result can reach the views.
        for (int i = 0; i < 300 && all.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 10 days from creation to finish, 5 marks over both years.
        assertEquals("已打卡 5 天，漏打 5 天", all.getText().toString());
        // Only the four March marks count for the month; the December mark is in the other year.
        assertEquals("本月已打卡 4 天",
                ((TextView) activity.findViewById(R.id.month_detail)).getText().toString());
        // March 2026 begins on a Sunday: no padding, one cell a day.
        GridLayout grid = activity.findViewById(R.id.day_grid);
        assertEquals(31, grid.getChildCount());
        // With no padding, child index 2 is day 3.
        TextView third = (TextView) grid.getChildAt(2);
        assertEquals("3", third.getText().toString());
        assertEquals("2026-03-03", third.getContentDescription());
        assertEquals(activity.getColor(R.color.check_in_checked), ((ColorDrawable) third.getBackground()).getColor());
        assertTrue(fragment.dayItems.get(2).checked);
        assertFalse(fragment.dayItems.get(4).checked);
        // Unchecked days have no background at all.
        assertNull(grid.getChildAt(4).getBackground());
    }
}

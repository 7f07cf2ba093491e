/*
 * Tests CheckInDetailLoader by running it off the main thread on a fresh CheckInDetailFragment and
 * then reading the summary texts and day cells it fills in. mark records check-ins with a
 * one-based month, while the loader takes a zero-based month, as Calendar does. In that form April
 * is 3 and March is 2.
 */
package unnamed;

import static com.jalnezo.widget.check.in.fragment.CheckInDetailFragmentTest.day;
import static com.jalnezo.widget.check.in.fragment.CheckInDetailFragmentTest.mark;
import static com.jalnezo.widget.check.in.fragment.CheckInDetailFragmentTest.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnezo.widget.check.in.data.CheckIn;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CheckInDetailLoaderTest {

    private CheckInDetailFragment load(CheckIn checkIn, int year, int position) throws Exception {
        CheckInDetailFragment fragment = new CheckInDetailFragment();
        fragment.checkIn = checkIn;
        boolean[] completed = {false};
        // The one-element array lets the lambda set a flag, and the assert that follows requires
        // the loader to have completed by the time offMain returns.
        offMain(() -> new CheckInDetailLoader(fragment, year, position).subscribe(() -> completed[0] = true));
        assertTrue(completed[0]);
        return fragment;
    }

    @Test
    public void runningCheckInCountsMissedDaysUpToToday() throws Exception {
        Calendar created = Calendar.getInstance();
        created.add(Calendar.DAY_OF_MONTH, -3);
        // mark takes a one-based month, hence the +1, while the loader below is given Calendar's
        // zero-based month unchanged.
        mark("run", created.get(Calendar.YEAR), created.get(Calendar.MONTH) + 1, created.get(Calendar.DAY_OF_MONTH));
        Calendar today = Calendar.getInstance();
        // A CheckIn whose third argument is 0 is what this test treats as still running, so
        // counting goes up to today.
        CheckInDetailFragment fragment = load(new CheckIn("run", created.getTimeInMillis(), 0),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH));

        // Creation day to today inclusive is 4 days, one of them checked.
        assertEquals("已打卡 1 天，漏打 3 天", fragment.allDetail);
        String todayText = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
        for (DayItem item : fragment.dayItems) {
            if (todayText.equals(item.day)) {
                // Today's own cell does not count as before today.
                assertFalse(item.beforeToday);
            }
        }
    }

    @Test
    public void paddingCellsAreEmptyAndDaysCarryTheirFlags() throws Exception {
        // April 2024 begins on a Monday: one padding cell before the 1st.
        CheckInDetailFragment fragment = load(new CheckIn("pad", day(2024, 4, 10), day(2024, 4, 20)), 2024, 3);

        // April 10 to 20 inclusive is 11 days, and none of them is marked.
        assertEquals("已打卡 0 天，漏打 11 天", fragment.allDetail);
        // One padding cell plus April's 30 days gives 31 items.
        assertEquals(31, fragment.dayItems.size());
        DayItem padding = fragment.dayItems.get(0);
        assertNull(padding.day);
        assertEquals("", padding.label);
        assertEquals(0L, padding.time);
        assertFalse(padding.checked || padding.beforeCreate || padding.beforeToday);
        // With one padding cell in front, index n holds day n.
        DayItem ninth = fragment.dayItems.get(9);
        DayItem tenth = fragment.dayItems.get(10);
        assertEquals("9", ninth.day);
        assertEquals("2024-04-09", ninth.label);
        assertTrue(ninth.beforeCreate);
        assertFalse(tenth.beforeCreate);
        assertTrue(tenth.beforeToday);
        // A day cell's time is 12 hours earlier than the value day() returns for that date.
        assertEquals(day(2024, 4, 10) - 12 * 3600_000L, tenth.time);
    }

    @Test
    public void yearWithoutLogRowShowsNoChecksButTheTotalCountsEveryYear() throws Exception {
        // Marks March 1 and 2 of 2025, both days of the check-in, so the total reads 2 checked and
        // 0 missed even while March 2024 is shown.
        mark("gap", 2025, 3, 1, 2);
        CheckInDetailFragment fragment = load(new CheckIn("gap", day(2025, 3, 1), day(2025, 3, 2)), 2024, 2);

        assertEquals("已打卡 2 天，漏打 0 天", fragment.allDetail);
        assertEquals("本月已打卡 0 天", fragment.monthDetail);
        for (DayItem item : fragment.dayItems) {
            assertFalse(item.checked);
        }
    }
}

/*
 * Robolectric tests of the screen that reorders a list widget's stored express items. store()
 * writes items with given remarks under the key the widget center derives from a serial id, and
 * stored() reads the remarks back. open() launches the screen for a serial id, and rows() lays out
 * the list and joins the text of every row. drag() calls the screen's drag callback once for each
 * adjacent swap. Tapping save writes the new order back and closes the screen.
 */
package com.jalnezo.widget.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpressSortActivityTest {

    private static void store(String serialId, String... remarks) {
        List<ExpressItem> items = new ArrayList<>();
        for (String r : remarks) {
            ExpressItem item = new ExpressItem();
            item.remark = r;
            items.add(item);
        }
        // The key comes from the serial id, so every serial id keeps its own list.
        ListExpressWidget.writeItems(AppWidgetCenter.INSTANCE.store.getKey(serialId), items);
    }

    private static String stored(String serialId) {
        StringBuilder sb = new StringBuilder();
        for (ExpressItem item : ListExpressWidget.readItems(AppWidgetCenter.INSTANCE.store.getKey(serialId))) {
            sb.append(item.getRemark());
        }
        return sb.toString();
    }

    private static ExpressSortActivity open(String serialId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressSortActivity.class)
                .putExtra("_system_widget_id", 7).putExtra("_serial_id", serialId);
        return Robolectric.buildActivity(ExpressSortActivity.class, intent).setup().get();
    }

    private static String rows(RecyclerView rv) {
        // Unspecified specs and a 480 by 2000 layout lay out every row, so the children in order
        // match the adapter order.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(((TextView) rv.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /** Drags row a to row b one step at a time, as ItemTouchHelper reports it. */
    private static void drag(ExpressSortActivity a, int from, int to) {
        RecyclerView rv = a.recyclerView;
        // Lay out first so that a view holder exists for each position the moves ask for.
        rows(rv);
        // Moving from 2 to 0 swaps (2,1) and then (1,0): ABC becomes ACB and then CAB.
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            a.dragCallback.onMove(rv, rv.findViewHolderForAdapterPosition(i),
                    rv.findViewHolderForAdapterPosition(i + step));
            // Lay out again after each move so the next lookup by position sees the swapped rows.
            rows(rv);
        }
    }

    @Test
    public void showsStoredOrderAndSavesMovedOrder() {
        store("s1", "A", "B", "C");
        ExpressSortActivity a = open("s1");
        assertEquals("ABC", rows(a.recyclerView));
        drag(a, 2, 0);
        assertEquals("CAB", rows(a.recyclerView));
        a.findViewById(R.id.list_sort_save).performClick();
        assertEquals("CAB", stored("s1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyStoreShowsNoRows() {
        // Nothing was stored under this serial id, so the adapter starts empty.
        ExpressSortActivity a = open("none");
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
        assertEquals("", rows(a.recyclerView));
    }

    @Test
    public void dragDownAndOtherSerialIdsStayApart() {
        store("s1", "A", "B", "C");
        store("s2", "X", "Y");
        ExpressSortActivity a = open("s1");
        // Moving from 0 to 2 swaps (0,1) and then (1,2): ABC becomes BAC and then BCA.
        drag(a, 0, 2);
        a.findViewById(R.id.list_sort_save).performClick();
        assertEquals("BCA", stored("s1"));
        // Saving s1 must leave s2's list as stored.
        assertEquals("XY", stored("s2"));
    }
}

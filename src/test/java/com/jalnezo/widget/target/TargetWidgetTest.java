/*
 * Checks the goal widget. Goals are written to TargetWidgetDatabase either directly or through the
 * edit page. Rows are produced the way Android would: SDKListService is built with the intent held
 * by the widget's grid adapter, and its factory is asked for views. Each row shows a title, a
 * percentage done capped at 100, a progress line with the unit, and the single progress bar picked
 * by progress_bar_color. Saving an edit records a history row, and the delete broadcast removes
 * one widget's goals and history while another widget's stay.
 */
package com.jalnezo.widget.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKListService;
import com.jalnezo.comm.widget.sdk.WidgetHost;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TargetDesignActivity;
import unnamed.TargetEditFunction;

@RunWith(RobolectricTestRunner.class)
public class TargetWidgetTest extends WidgetHost {
    /**
     * One database instance for every goal and history read and write in these tests.
     */
    private final TargetWidgetDatabase db = TargetWidgetDatabase.getInstance();

    private int place() {
        return place(WidgetTypeEnumPlus.TARGET);
    }

    /**
     * encourage and unit are fixed, and the unit is the text that ends each progress line.
     */
    private void addGoal(int widgetId, String title, long target, long current) {
        TargetItem item = new TargetItem();
        item.widgetId = widgetId;
        item.title = title;
        item.encourage = "加油";
        item.unit = "本";
        item.targetNum = target;
        item.currentNum = current;
        // Writes the goal straight to the table; the widget is not refreshed.
        db.targetDao().save(item);
    }

    private GridView grid(int id) {
        return view(id, R.id.target_list);
    }

    /** The factory Android gets from the list service with the intent the widget's list holds. */
    private RemoteViewsFactory factory(int id) {
        // The grid's adapter is a RemoteViewsAdapter holding the service intent the widget set.
        // That intent selects which widget's goals the factory lists, as the separate counts for a
        // and b show.
        Intent intent = ((RemoteViewsAdapter) grid(id).getAdapter()).getRemoteViewsServiceIntent();
        RemoteViewsFactory factory = Robolectric.buildService(SDKListService.class, intent).create().get()
                .onGetViewFactory(intent);
        // onCreate, then onDataSetChanged, in the order Android calls them and before any getCount
        // or getViewAt.
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    private View row(RemoteViewsFactory factory, int position, GridView parent) {
        RemoteViews item = factory.getViewAt(position);
        // Marks the row as an item of a collection, so the click fill-ins the factory set are
        // applied as they are inside a real list.
        item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return item.apply(app, parent);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsOnlyItsWidgetsGoalsWithTheConfiguredBar() {
        int a = place(), b = place();
        addGoal(a, "读书", 20, 5);
        addGoal(a, "跑步", 5, 7);
        addGoal(b, "喝水", 8, 1);
        // Only widget a gets the red bar.
        configure(a, "progress_bar_color", "red");

        RemoteViewsFactory factory = factory(a);
        assertEquals(2, factory.getCount());
        View first = row(factory, 0, grid(a));
        assertEquals("读书", text(first, R.id.target_title_tv));
        // 5 of 20 done is 25%, the same figure as the red bar's progress.
        assertEquals("已完成：25%", text(first, R.id.finish_tv));
        assertEquals("进度：5/20 本", text(first, R.id.progress_tv));
        ProgressBar red = first.findViewById(R.id.red_progress_bar);
        assertEquals(View.VISIBLE, red.getVisibility());
        assertEquals(25, red.getProgress());
        // Every other colour's bar is gone, so only the configured bar is drawn.
        for (int bar : new int[]{R.id.teal_progress_bar, R.id.blue_progress_bar, R.id.white_progress_bar, R.id.grey_progress_bar}) {
            assertEquals(View.GONE, first.findViewById(bar).getVisibility());
        }
        // More done than the target is shown as 100%.
        assertEquals("已完成：100%", text(row(factory, 1, grid(a)), R.id.finish_tv));
        // A fresh factory built from b's own list intent counts only b's one goal.
        assertEquals(1, factory(b).getCount());
    }

    @Test
    public void addButtonOpensThePlaceholderGoalAndTheSavedGoalIsListedAfterRefresh() {
        int a = place();
        // opened taps add_btn and returns the intent it starts.
        Intent page = opened(a, R.id.add_btn);
        assertEquals(TargetEditFunction.class.getName(), page.getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
        // The placeholder goal travels as JSON in the "data" extra, with a target of 1.
        TargetItem placeholder = new Gson().fromJson(page.getStringExtra("data"), TargetItem.class);
        assertEquals("现在添加一个目标", placeholder.title);
        assertEquals(1L, placeholder.targetNum);

        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, page).setup().get();
        // The edit page is the fragment in the activity's content container; requireView throws if
        // that fragment has no view.
        View edit = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        ((EditText) edit.findViewById(R.id.title_et)).setText("背单词");
        ((EditText) edit.findViewById(R.id.target_num_et)).setText("50");
        ((EditText) edit.findViewById(R.id.current_num_et)).setText("10");
        edit.findViewById(R.id.save_btn).performClick();
        // Saving finishes the edit activity.
        assertTrue(activity.isFinishing());

        // The refresh button is tapped before the list is read again.
        tap(a, R.id.refresh_btn);
        RemoteViewsFactory factory = factory(a);
        assertEquals(1, factory.getCount());
        View first = row(factory, 0, grid(a));
        assertEquals("背单词", text(first, R.id.target_title_tv));
        // 10 of 50 is 20%.
        assertEquals("已完成：20%", text(first, R.id.finish_tv));
        // Adding the goal also wrote one history row for widget a.
        assertEquals(1, historyCount(a));
    }

    @Test
    public void rowTapOpensThatGoalsEditPage() {
        int a = place();
        addGoal(a, "读书", 20, 5);
        // Refreshes and settles, so the widget's list holds the new goal before its grid is taken.
        AppWidgetCenter.INSTANCE.getWidget(a).refresh();
        settle();
        // The host shows the factory's row in the widget's grid, as its list adapter would.
        final GridView grid = grid(a);
        final RemoteViewsFactory factory = factory(a);
        // One item at position 0 whose view is the factory's row, so the click below reaches a
        // real row view with the widget's click setup.
        grid.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[]{0}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(factory, position, grid);
            }
        });
        // A raw 400 as a measure spec is size 400 in UNSPECIFIED mode. Measuring and laying out
        // make the grid create child 0 for the click.
        grid.measure(400, 400);
        grid.layout(0, 0, 400, 400);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Runs the main looper so the activity start caused by the click has happened before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        // The started intent carries the widget id, read with 0 as the default if it is missing,
        // and the goal as JSON.
        assertEquals(a, page.getIntExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 0));
        assertEquals("读书", new Gson().fromJson(page.getStringExtra("data"), TargetItem.class).title);
    }

    private int historyCount(int widgetId) {
        // Counts the widget's rows in target_history; the cursor is closed before returning.
        Cursor c = db.query("SELECT COUNT(*) FROM target_history WHERE widget_id = ?", new Object[]{widgetId});
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void deletingAWidgetRemovesOnlyItsGoalsAndHistory() {
        int a = place(), b = place();
        addGoal(a, "读书", 20, 5);
        addGoal(b, "喝水", 8, 1);
        TargetItem goal = db.targetDao().getByWidgetId(a).get(0);
        // The stored goal is serialised into an edit intent with widget a's id, in the same shape
        // the edit page receives from the widget.
        Intent page = SDKFunctionActivity.newIntent(TargetEditFunction.class)
                .putExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, a).putExtra("data", new Gson().toJson(goal));
        View edit = Robolectric.buildActivity(SDKFunctionActivity.class, page).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        ((EditText) edit.findViewById(R.id.current_num_et)).setText("6");
        edit.findViewById(R.id.save_btn).performClick();
        // An edit replaces the goal and records the change.
        assertEquals(6, db.targetDao().getByWidgetId(a).get(0).currentNum);
        assertEquals(1, historyCount(a));

        // The delete broadcast is handed straight to widget a's provider, as the widget manager
        // would deliver it on removal.
        widgets.getAppWidgetProviderFor(a).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, a));
        assertEquals(0, db.targetDao().getByWidgetId(a).size());
        assertEquals(0, historyCount(a));
        // Widget b keeps its goal.
        assertEquals("喝水", db.targetDao().getByWidgetId(b).get(0).title);
    }

    @Test
    public void designPagePreviewFillsTheRealLayoutLocally() {
        int a = place();
        addGoal(a, "读书", 20, 5);
        addGoal(a, "跑步", 0, 3);
        // The design activity takes the widget id and shows that widget's goals in its own grid,
        // filled locally rather than through the list service.
        Intent intent = new Intent(app, TargetDesignActivity.class).putExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, a);
        TargetDesignActivity activity = Robolectric.buildActivity(TargetDesignActivity.class, intent).setup().get();
        GridView list = activity.findViewById(R.id.target_list);
        // Both of a's goals appear.
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("跑步", text(second, R.id.target_title_tv));
        // A goal of 0 units shows 0% done.
        assertEquals("已完成：0%", text(second, R.id.finish_tv));
        // The page's progress bar colour feature stores the colour the widget reads.
        activity.findViewById(R.id.red).performClick();
        // Read back from the widget's config under the same key the list test sets through
        // configure.
        assertEquals("red", AppWidgetCenter.INSTANCE.getWidget(a).getConfig().get("progress_bar_color", String.class, null));
    }
}

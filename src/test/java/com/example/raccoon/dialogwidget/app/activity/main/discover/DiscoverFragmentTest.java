/*
 * Tests the discover page, opened through the main activity's second tab. Its tabs follow the
 * catalogue groups in first-seen order, leaving out NULL and TEST. With the UI version property
 * set, the first group holds only the 2x1 music widget. The all-category popup has one chip per
 * tab, dims the page while it is open and switches tabs on a tap. Entries show their own previews,
 * place their widget through the shadow launcher when pinning is supported, and expand through a
 * more entry.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivityTest;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.comm.widget.sdk.WidgetHost;
import com.jalnezo.widget.music.XiaomiMusic2x1Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.WidgetMeta;
import unnamed.WordPoolView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverFragmentTest {

    /**
     * Clicking the tab builds the fragment; idling the main looper lets its groups load before the
     * caller reads the list.
     */
    private static DiscoverFragment open() {
        MainActivity activity = MainActivityTest.launch();
        activity.tabs[1].performClick();
        ShadowLooper.idleMainLooper();
        return (DiscoverFragment) activity.fragments[1];
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title is read from the tv view inside the tab's view.
            titles.add(((TextView) tabs.getTabAt(i).view.findViewById(R.id.tv)).getText().toString());
        }
        return titles;
    }

    private static String name(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.widget_name)).getText().toString();
    }

    /** Taps the entry at row; the launcher (the shadow) makes a widget id and sends the callback with it. */
    private static int place(WidgetHost host, ViewGroup list, int row) {
        // settle lets the pin request run and the host answer. The new widget's id is taken as the
        // largest id the manager holds for the provider; for example, ids 1 and 2 give 2.
        list.getChildAt(row).performClick();
        host.settle();
        return Arrays.stream(AppWidgetManager.getInstance(host.app)
                .getAppWidgetIds(new ComponentName(host.app, SDKWidgetProvider.class))).max().getAsInt();
    }

    private static String firstInterestingName() {
        // Returns the name of the first INTERESTING entry in catalogue order, or null if there is
        // none; the interesting tab's first row should match it.
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            if (type.group == WidgetGroupEnum.INTERESTING) {
                return type.getWidgetClass().getAnnotation(WidgetMeta.class).widgetName();
            }
        }
        return null;
    }

    @Test
    public void oneTabPerCatalogueGroupWithoutNullAndTestAndTheFirstGroupsWidgets() {
        DiscoverFragment fragment = open();
        // The LinkedHashSet keeps each group once, in the order its first entry appears, which
        // must match the tab order.
        Set<String> expected = new LinkedHashSet<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            if (type.group != WidgetGroupEnum.NULL && type.group != WidgetGroupEnum.TEST) {
                expected.add(type.group.title);
            }
        }
        assertEquals(new ArrayList<>(expected), tabTitles(fragment.binding.tabLayout));
        assertEquals("趣味", tabTitles(fragment.binding.tabLayout).get(0));
        assertEquals(firstInterestingName(), name(fragment.binding.widgetList, 0));
    }

    @Test
    public void onMiuiTheMiuiGroupComesFirstWithTheXiaomiWidgetAndThePopupSwitchesTabs() {
        // The property is set before the activity starts, so the page sees it when it builds the
        // groups.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        WidgetHost host = new WidgetHost();
        // With pin support on, tapping an entry asks the launcher to place the widget instead of
        // showing the unsupported toast.
        host.widgets.setRequestPinAppWidgetSupported(true);
        DiscoverFragment fragment = open();
        TabLayout tabs = fragment.binding.tabLayout;
        assertEquals("MIUI", tabTitles(tabs).get(0));
        ViewGroup list = fragment.binding.widgetList;
        // settle lets the render thread draw the preview before the row is checked for the
        // music_bg_img view.
        host.settle();
        assertEquals(1, list.getChildCount());
        assertEquals(XiaomiMusic2x1Widget.class.getAnnotation(WidgetMeta.class).widgetName(), name(list, 0));
        assertNotNull(list.getChildAt(0).findViewById(R.id.music_bg_img));
        int id = place(host, list, 0);
        assertTrue(AppWidgetCenter.INSTANCE.getWidget(id) instanceof XiaomiMusic2x1Widget);
        // The placed widget's own views must hold the same view, showing that the entry places the
        // widget it previews.
        assertNotNull(host.view(id, R.id.music_bg_img));

        fragment.binding.allCategoryBtn.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WordPoolView pool = popup.getContentView().findViewById(R.id.word_pool);
        assertEquals(tabs.getTabCount(), pool.getChildCount());
        // Only the chip of the selected tab is checked; here that is tab 0.
        assertTrue(((Chip) pool.getChildAt(0)).isChecked());
        assertFalse(((Chip) pool.getChildAt(1)).isChecked());
        // After 600 ms the dimming has finished, leaving the page at half alpha.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0.5f, fragment.binding.getRoot().getAlpha(), 0.01f);

        // Tapping the second chip selects tab 1, closes the popup and returns the page to full
        // alpha.
        pool.getChildAt(1).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(firstInterestingName(), name(fragment.binding.widgetList, 0));
        assertFalse(popup.isShowing());
        assertEquals(1f, fragment.binding.getRoot().getAlpha(), 0f);
    }

    @Test
    public void allCategoryDoesNothingBeforeTheGroupsLoad() {
        MainActivity activity = MainActivityTest.launch();
        // selectTab without idling leaves the groups unloaded, so the button must not open a popup
        // yet; once the looper idles, the groups are there.
        activity.selectTab(1);
        DiscoverFragment fragment = (DiscoverFragment) activity.fragments[1];
        fragment.binding.allCategoryBtn.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.viewModel.groupPresenter.getGroups().isEmpty());
    }

    @Test
    public void anEntryShowsItsPreviewItsTapPlacesThatWidgetAndMoreListsTheWholeGroup() {
        WidgetHost host = new WidgetHost();
        DiscoverFragment fragment = open();
        ViewGroup list = fragment.binding.widgetList;
        // Without pin support, a tap only shows the unsupported toast.
        list.getChildAt(3).performClick();
        assertEquals(host.app.getString(R.string.discover_pin_unsupported), ShadowToast.getTextOfLatestToast());

        host.widgets.setRequestPinAppWidgetSupported(true);
        host.settle();
        // The fan's entry shows the fan's own preview.
        assertNotNull(list.getChildAt(3).findViewById(R.id.fan_flabllum_layout));
        assertNotNull(host.view(place(host, list, 3), R.id.fan_flabllum_layout));
        fragment.binding.tabLayout.getTabAt(1).select(); // 图片: the GIF widget
        assertNotNull(((ImageView) host.view(place(host, list, 0), R.id.img_view)).getDrawable());

        // A group with more than four entries shows four rows plus a more row at index 4; tapping
        // that row lists all six, with the square music widget last.
        fragment.binding.tabLayout.getTabAt(4).select(); // 音乐: four of six, then "more"
        list.getChildAt(4).performClick();
        assertEquals(6, list.getChildCount());
        assertEquals(WidgetTypeEnumPlus.SQUARE_MUSIC.widgetClass.getAnnotation(WidgetMeta.class).widgetName(), name(list, 5));
    }
}

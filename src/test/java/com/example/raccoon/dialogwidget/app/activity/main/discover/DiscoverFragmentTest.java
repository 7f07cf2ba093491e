package com.example.raccoon.dialogwidget.app.activity.main.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivityTest;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.WidgetMeta;
import unnamed.WordPoolView;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    private static DiscoverFragment open() {
        MainActivity activity = MainActivityTest.launch();
        activity.tabs[1].performClick();
        ShadowLooper.idleMainLooper();
        return (DiscoverFragment) activity.fragments[1];
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).view.findViewById(R.id.tv)).getText().toString());
        }
        return titles;
    }

    private static String firstInterestingName() {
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
        Set<String> expected = new LinkedHashSet<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            if (type.group != WidgetGroupEnum.NULL && type.group != WidgetGroupEnum.TEST) {
                expected.add(type.group.title);
            }
        }
        assertEquals(new ArrayList<>(expected), tabTitles(fragment.binding.tabLayout));
        assertEquals("趣味", tabTitles(fragment.binding.tabLayout).get(0));
        assertEquals(firstInterestingName(), ((TextView) fragment.binding.widgetList.getChildAt(0)).getText().toString());
    }

    @Test
    public void onMiuiTheMiuiGroupComesFirstAndThePopupSwitchesTabs() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        DiscoverFragment fragment = open();
        TabLayout tabs = fragment.binding.tabLayout;
        assertEquals("MIUI", tabTitles(tabs).get(0));
        assertEquals(0, fragment.binding.widgetList.getChildCount());

        fragment.binding.allCategoryBtn.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WordPoolView pool = popup.getContentView().findViewById(R.id.word_pool);
        assertEquals(tabs.getTabCount(), pool.getChildCount());
        assertTrue(((Chip) pool.getChildAt(0)).isChecked());
        assertFalse(((Chip) pool.getChildAt(1)).isChecked());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0.5f, fragment.binding.getRoot().getAlpha(), 0.01f);

        pool.getChildAt(1).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(firstInterestingName(), ((TextView) fragment.binding.widgetList.getChildAt(0)).getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(1f, fragment.binding.getRoot().getAlpha(), 0f);
    }

    @Test
    public void allCategoryDoesNothingBeforeTheGroupsLoad() {
        MainActivity activity = MainActivityTest.launch();
        activity.selectTab(1);
        DiscoverFragment fragment = (DiscoverFragment) activity.fragments[1];
        fragment.binding.allCategoryBtn.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.viewModel.groupPresenter.getGroups().isEmpty());
    }
}

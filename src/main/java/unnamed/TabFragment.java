package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * A widget's design page: tabs of options (added in {@link #initTabs}) that edit the config of the
 * widget named by the page's arguments; each change re-renders the widget.
 */
public class TabFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public FrameLayout page;
    public int appWidgetId;
    /** The image option waiting for a picked image. */
    public ImageOption picking;

    /** Adds the tabs; called when the page's views are made. */
    public void initTabs() {
    }

    /** Whether the tab strip is shown. */
    public boolean isTabsEnabled() {
        return true;
    }

    public TabBuilder addTab(int iconRes, String title) {
        return new TabBuilder(this, iconRes, title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments throw; the id is set before initTabs, so options read the right
        // widget's config.
        appWidgetId = requireArguments().getInt(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID);
        View root = inflater.inflate(R.layout.fragment_design_tabs, container, false);
        tabLayout = root.findViewById(R.id.design_tab_layout);
        page = root.findViewById(R.id.design_page);
        // Attached before initTabs: TabLayout selects the first tab added, and this listener puts
        // its page in.
        tabLayout.addOnTabSelectedListener(this);
        initTabs();
        // Even with the strip hidden, the first tab's page is shown.
        tabLayout.setVisibility(isTabsEnabled() ? View.VISIBLE : View.GONE);
        // Opened at a tab (openDesignPage's title): select it.
        String title = requireArguments().getString(SDKFunctionActivity.EXTRA_TAB);
        // A null or unmatched title leaves the first tab; with equal titles the last match is
        // selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i).getText().toString().equals(title)) {
                tabLayout.selectTab(tabLayout.getTabAt(i));
            }
        }
        return root;
    }

    /** Adds a built tab; its page holds the views of its options. */
    public void addPage(TabBuilder builder, View content) {
        // The tab keeps its page view as its tag for onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setIcon(builder.iconRes).setText(builder.title).setTag(content));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the selected tab's page stays in place.
        page.removeAllViews();
        page.addView((View) tab.getTag());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public WidgetConfig getConfig() {
        return AppWidgetCenter.INSTANCE.getWidget(appWidgetId).getConfig();
    }

    /** Stores value under key in the widget's config; the widget re-renders. */
    public void putConfig(String key, String value) {
        // The change goes into a clone and reaches the widget only through applyConfig.
        WidgetConfig config = getConfig().clone();
        config.put(key, value);
        AppWidgetCenter.INSTANCE.applyConfig(appWidgetId, config);
    }

    /** Adds the tab of the tap's launch target. */
    public void addClickTab() {
        TabBuilder tab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        tab.addItem(new ClickActionOption(getString(R.string.design_click_action)));
        tab.build();
    }

    public void pickImage(ImageOption option) {
        picking = option;
        // Request code 1; onActivityResult does not check it.
        startActivityForResult(option.pickIntent(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picking != null && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            picking.onPicked(data.getData());
        }
        // Cleared on every result, cancelled ones included, so a later result never reaches an old
        // option.
        picking = null;
    }
}

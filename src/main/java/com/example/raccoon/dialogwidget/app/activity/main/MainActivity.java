/*
 * Hosts three tab pages under a bottom tab bar and switches between them. onCreate builds the tab
 * views from the bar's children and gives each a click listener built with this activity and its
 * index, then shows currentTab. selectTab marks one tab selected and swaps its fragment into the
 * container. The fragments are created once with the activity and reused on every switch.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.ProfileFragment;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.MainTabClickListener;

/**
 * The launcher activity: a bottom tab bar (home, discover, profile) over the selected tab's page.
 */
public class MainActivity extends BaseAppActivity {
    /**
     * Starts at 0, so the home page shows first.
     */
    public int currentTab;
    /**
     * selectTab indexes this array with a tab's position, so tab positions must stay within its
     * three entries.
     */
    public final Fragment[] fragments = {new HomeFragment(), new DiscoverFragment(), new ProfileFragment()};
    public View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabBar = findViewById(R.id.main_tab_bar);
        tabs = new View[tabBar.getChildCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = tabBar.getChildAt(i);
            tabs[i].setOnClickListener(new MainTabClickListener(this, i));
        }
        selectTab(currentTab);
    }

    /** Marks the tab at index and shows its page. */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // commitNow runs the replace before returning, so the new page is in place when selectTab
        // ends.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragments[index]).commitNow();
    }
}

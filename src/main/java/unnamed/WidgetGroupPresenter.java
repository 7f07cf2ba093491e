package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Shows the discover groups: one tab per group (label in the tab's view R.id.tv), the selected
 * group's widgets below, then "more" when the group holds more than shown.
 */
public class WidgetGroupPresenter implements TabLayout.OnTabSelectedListener {
    public final DiscoverFragment fragment;
    private List<WidgetGroupSection> groups;

    public WidgetGroupPresenter(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /** The groups shown; null until loaded. */
    public List<WidgetGroupSection> getGroups() {
        return groups;
    }

    public void showGroups(List<WidgetGroupSection> sections) {
        groups = sections;
        TabLayout tabLayout = fragment.binding.tabLayout;
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.removeAllTabs();
        for (WidgetGroupSection section : sections) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.item_discover_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tv)).setText(section.group.title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(this);
        showSection(tabLayout.getSelectedTabPosition());
    }

    private void showSection(int position) {
        FragmentMainDiscoverBinding binding = fragment.binding;
        LinearLayout list = binding.widgetList;
        list.removeAllViews();
        if (position < 0) {
            return;
        }
        WidgetGroupSection section = groups.get(position);
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (WidgetItem item : section.items) {
            TextView row = (TextView) inflater.inflate(R.layout.item_discover_widget, list, false);
            row.setText(item.getName());
            list.addView(row);
        }
        if (section.hasMore) {
            TextView more = (TextView) inflater.inflate(R.layout.item_discover_widget, list, false);
            more.setText(R.string.discover_more);
            list.addView(more);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showSection(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

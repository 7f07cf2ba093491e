/*
 * Handles a tab click by storing this listener's fixed position as the activity's current tab and
 * then asking the activity to select that tab.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {
    public final int position;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.selectTab(activity.currentTab = position);
    }

    public MainTabClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}

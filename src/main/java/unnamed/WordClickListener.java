package unnamed;

import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

/** A tap on a group in the all-category popup: selects that group's tab and closes the popup. */
public class WordClickListener implements WordPoolView.OnWordClickListener {
    public final DiscoverFragment fragment;
    public final PopupWindow popupWindow;

    public WordClickListener(DiscoverFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onWordClick(int position, String word) {
        // position is a chip index used as a tab index: the words must be in tab order, or
        // getTabAt returns null and this throws.
        fragment.binding.tabLayout.getTabAt(position).select();
        // Closed after the tab is selected.
        popupWindow.dismiss();
    }
}

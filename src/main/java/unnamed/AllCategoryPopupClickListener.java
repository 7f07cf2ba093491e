/*
 * Opens a full-width popup at the top of the discover screen that lists the title of every loaded
 * widget group, with the title of the currently selected tab marked. On click it reads the groups
 * from the fragment's view model presenter and fills the popup's word pool with their titles. Word
 * clicks go to WordClickListener, which is given this popup. It also starts a 550 ms animator from
 * 1 to 0.5 that feeds AlphaUpdateListener, and passes that same animator to the dismiss listener.
 * If the groups are not loaded yet, nothing is shown.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverPopupAllCategoryBinding;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AllCategoryPopupClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    @Override
    public final void onClick(View view) {
        AppLog.onEvent("showAllWidgetGroup");
        List<WidgetGroupSection> groupSections = fragment.viewModel.groupPresenter.getGroups();
        // A null list means the groups have not been loaded, so no popup appears; an empty list
        // still opens a popup with no words.
        if (groupSections == null) {
            return;
        }
        List<String> groupName = new ArrayList<>();
        for (WidgetGroupSection section : groupSections) {
            groupName.add(section.group.title);
        }
        PopupWindow popupWindow = new PopupWindow(fragment.getContext());
        FragmentMainDiscoverPopupAllCategoryBinding popupAllCategoryBinding = FragmentMainDiscoverPopupAllCategoryBinding.inflate(LayoutInflater.from(((BaseAppActivity) fragment.getActivity())));
        Set<String> selectedName = new HashSet<>();
        TabLayout tabLayout = fragment.binding.tabLayout;
        // The selected set holds one title, read from the R.id.tv text inside the selected tab's
        // custom view, so the pool can mark the group the user is on.
        selectedName.add(((TextView) (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).view.findViewById(R.id.tv))).getText().toString());
        popupAllCategoryBinding.wordPool.setWords(selectedName, groupName.toArray(new String[0]));
        popupAllCategoryBinding.wordPool.setOnWordClickListener(new WordClickListener(fragment, popupWindow));
        // Clipping is off and the popup sits at the very top, so this spacer, as tall as the
        // status bar, keeps the word pool below the status bar.
        popupAllCategoryBinding.statusBarPadding.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(fragment.getActivity())));
        popupWindow.setContentView(popupAllCategoryBinding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // The popup needs a background drawable for outside touches to dismiss it; a transparent
        // one does this without drawing anything visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.DiscoverAllWidgetCategoryStyle);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        valueAnimator.setDuration(550L);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(fragment));
        valueAnimator.start();
        // dismiss listener
        popupWindow.setOnDismissListener(new PopupDismissListener(fragment, valueAnimator));
        // The dismiss listener is set before the popup is shown, so every dismissal reaches it,
        // including one from an outside tap.
        popupWindow.showAtLocation(fragment.binding.getRoot(), Gravity.TOP, 0, 0);
    }

    public AllCategoryPopupClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }
}

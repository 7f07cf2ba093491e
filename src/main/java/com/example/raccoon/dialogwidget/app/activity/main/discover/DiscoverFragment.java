package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding;

import unnamed.AllCategoryPopupClickListener;
import unnamed.HomeViewModel;
import unnamed.WidgetGroupPresenter;

/**
 * The discover tab: one tab per widget group, the selected group's widgets below; the
 * all-category button opens a popup of every group.
 */
public class DiscoverFragment extends Fragment {
    public FragmentMainDiscoverBinding binding;
    public HomeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Container only supplies layout params here. The fragment manager attaches the returned
        // root.
        binding = FragmentMainDiscoverBinding.inflate(inflater, container, false);
        binding.allCategoryBtn.setOnClickListener(new AllCategoryPopupClickListener(this));
        // A fresh view model is made each time the view is built, so the groups load again
        // whenever this tab is shown again.
        viewModel = new HomeViewModel(new WidgetGroupPresenter(this));
        viewModel.loadGroups();
        return binding.getRoot();
    }
}

/*
 * Binds the discover page's tab strip, all-category button and widget list from its inflated
 * layout. The constructor looks each view up once by id from the root, and inflate is the only way
 * to create an instance.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.RootBinding;

/**
 * View binding for fragment_main_discover.
 */
public final class FragmentMainDiscoverBinding implements RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View allCategoryBtn;

  @NonNull
  public final LinearLayout widgetList;

  private FragmentMainDiscoverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tabLayout = rootView.findViewById(R.id.tab_layout);
    allCategoryBtn = rootView.findViewById(R.id.all_category_btn);
    widgetList = rootView.findViewById(R.id.widget_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout's own LinearLayout, then added by
    // hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new FragmentMainDiscoverBinding((LinearLayout) root);
  }
}

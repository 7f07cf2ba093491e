/*
 * Binds the all-category popup layout: a status bar padding view and a WordPoolView, both looked
 * up by id when the binding is constructed.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;
import unnamed.WordPoolView;

/**
 * View binding for fragment_main_discover_popup_all_category.
 */
public final class FragmentMainDiscoverPopupAllCategoryBinding implements RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final WordPoolView wordPool;

  private FragmentMainDiscoverPopupAllCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    statusBarPadding = rootView.findViewById(R.id.status_bar_padding);
    wordPool = rootView.findViewById(R.id.word_pool);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not applied and the caller
    // must attach the root itself; the root must be a LinearLayout or the cast throws.
    return new FragmentMainDiscoverPopupAllCategoryBinding((LinearLayout) inflater.inflate(
        R.layout.fragment_main_discover_popup_all_category, null, false));
  }
}

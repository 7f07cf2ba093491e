/*
 * Holds typed references to three views of the fragment_login_thirdparty layout, found under a
 * FrameLayout root. inflate produces the root and adds it to the parent only on request. bind then
 * finds phone_login_img, third_party_layout and wx_login_layout in that order. If one is absent,
 * it throws a NullPointerException naming the first absent id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

public final class FragmentLoginThirdpartyBinding implements RootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView phoneLoginImg;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final FrameLayout wxLoginLayout;

  /**
   * Reached only from bind once all three lookups succeed, so no field is null.
   */
  private FragmentLoginThirdpartyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView phoneLoginImg, @NonNull LinearLayout thirdPartyLayout,
      @NonNull FrameLayout wxLoginLayout) {
    this.rootView = rootView;
    this.phoneLoginImg = phoneLoginImg;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginLayout = wxLoginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginThirdpartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThirdpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_thirdparty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThirdpartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phone_login_img;
      ImageView phoneLoginImg = rootView.findViewById(id);
      if (phoneLoginImg == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = rootView.findViewById(id);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_layout;
      FrameLayout wxLoginLayout = rootView.findViewById(id);
      if (wxLoginLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a FrameLayout.
      return new FragmentLoginThirdpartyBinding((FrameLayout) rootView, phoneLoginImg,
          thirdPartyLayout, wxLoginLayout);
    }
    // If only wx_login_layout is absent, id is R.id.wx_login_layout here, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_setting_account layout, so callers need no
 * id lookups of their own. Both inflate overloads end in bind, which looks up each required id
 * under the given root in a fixed order. It then either builds the holder or throws, naming the
 * first id it could not find. The private constructor is reached only from bind after every lookup
 * has succeeded, so every public field is non-null once an instance exists. The root must itself
 * be a RelativeLayout, because bind casts it.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

public final class ActivitySettingAccountBinding implements RootBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; the other fields are views found under
   * it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout accountCreateTimeLayout;

  @NonNull
  public final TextView accountCreateTimeTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout delAccountLayout;

  @NonNull
  public final Button loginOutBtn;

  @NonNull
  public final ImageView nickArrowImg;

  @NonNull
  public final RelativeLayout nickLayout;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final ImageView phoneArrowImg;

  @NonNull
  public final RelativeLayout phoneNumLayout;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout userNumLayout;

  @NonNull
  public final TextView userNumTipTv;

  @NonNull
  public final TextView userNumTv;

  @NonNull
  public final ImageView wxArrowImg;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final TextView wxTv;

  /**
   * Only called at the end of bind, with the arguments in the same order as the fields.
   */
  private ActivitySettingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout accountCreateTimeLayout, @NonNull TextView accountCreateTimeTv,
      @NonNull ImageView backImg, @NonNull FrameLayout delAccountLayout,
      @NonNull Button loginOutBtn, @NonNull ImageView nickArrowImg,
      @NonNull RelativeLayout nickLayout, @NonNull TextView nickTv,
      @NonNull ImageView phoneArrowImg, @NonNull RelativeLayout phoneNumLayout,
      @NonNull TextView phoneNumTv, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout userNumLayout, @NonNull TextView userNumTipTv,
      @NonNull TextView userNumTv, @NonNull ImageView wxArrowImg, @NonNull RelativeLayout wxLayout,
      @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.accountCreateTimeLayout = accountCreateTimeLayout;
    this.accountCreateTimeTv = accountCreateTimeTv;
    this.backImg = backImg;
    this.delAccountLayout = delAccountLayout;
    this.loginOutBtn = loginOutBtn;
    this.nickArrowImg = nickArrowImg;
    this.nickLayout = nickLayout;
    this.nickTv = nickTv;
    this.phoneArrowImg = phoneArrowImg;
    this.phoneNumLayout = phoneNumLayout;
    this.phoneNumTv = phoneNumTv;
    this.topLayout = topLayout;
    this.userNumLayout = userNumLayout;
    this.userNumTipTv = userNumTipTv;
    this.userNumTv = userNumTv;
    this.wxArrowImg = wxArrowImg;
    this.wxLayout = wxLayout;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the layout's root, so its layout_
   * attributes from the XML are dropped.
   */
  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is done by hand below, because attaching here would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null when a view is absent. A view whose id matches but whose
   * class differs fails its assignment with a ClassCastException instead.
   */
  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the reported id is the earliest absent one: if back_img is
    // absent, the first two lookups succeed, id is left at R.id.back_img, and the message names
    // it.
    missingId: {
      id = R.id.account_create_time_layout;
      FrameLayout accountCreateTimeLayout = rootView.findViewById(id);
      if (accountCreateTimeLayout == null) {
        break missingId;
      }

      id = R.id.account_create_time_tv;
      TextView accountCreateTimeTv = rootView.findViewById(id);
      if (accountCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.del_account_layout;
      FrameLayout delAccountLayout = rootView.findViewById(id);
      if (delAccountLayout == null) {
        break missingId;
      }

      id = R.id.login_out_btn;
      Button loginOutBtn = rootView.findViewById(id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.nick_arrow_img;
      ImageView nickArrowImg = rootView.findViewById(id);
      if (nickArrowImg == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.phone_arrow_img;
      ImageView phoneArrowImg = rootView.findViewById(id);
      if (phoneArrowImg == null) {
        break missingId;
      }

      id = R.id.phone_num_layout;
      RelativeLayout phoneNumLayout = rootView.findViewById(id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = rootView.findViewById(id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_num_layout;
      RelativeLayout userNumLayout = rootView.findViewById(id);
      if (userNumLayout == null) {
        break missingId;
      }

      id = R.id.user_num_tip_tv;
      TextView userNumTipTv = rootView.findViewById(id);
      if (userNumTipTv == null) {
        break missingId;
      }

      id = R.id.user_num_tv;
      TextView userNumTv = rootView.findViewById(id);
      if (userNumTv == null) {
        break missingId;
      }

      id = R.id.wx_arrow_img;
      ImageView wxArrowImg = rootView.findViewById(id);
      if (wxArrowImg == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.wx_tv;
      TextView wxTv = rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all the
      // children were found.
      return new ActivitySettingAccountBinding((RelativeLayout) rootView,
          accountCreateTimeLayout, accountCreateTimeTv, backImg, delAccountLayout, loginOutBtn,
          nickArrowImg, nickLayout, nickTv, phoneArrowImg, phoneNumLayout, phoneNumTv, topLayout,
          userNumLayout, userNumTipTv, userNumTv, wxArrowImg, wxLayout, wxTv);
    }
    // Reached only through a break; getResourceName gives the package-qualified name, such as one
    // ending in id/wx_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

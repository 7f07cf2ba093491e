/*
 * Binds the views of the fragment_main_profile layout to typed fields, so callers look each view
 * up only once. Callers get an instance through inflate or bind. inflate builds the view tree from
 * R.layout.fragment_main_profile, attaches it to a parent only if asked, and passes the root to
 * bind. bind looks up every required child by id, in a fixed order, and hands them all to the
 * private constructor. If any lookup fails, no instance is made and the exception names the first
 * missing id, so a non-null instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding as an immutable holder: every field is final and set once by the private
 * constructor, so instances come only from bind, directly or through inflate.
 */
public final class FragmentMainProfileBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to FrameLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching snake_case id, for
   * example aboutLayout under R.id.about_layout and wxMpLayout under R.id.wx_mp_layout, and none
   * is null once the object exists.
   */
  @NonNull
  public final FrameLayout aboutLayout;

  @NonNull
  public final RelativeLayout bootLayout;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final TextView clickLoginTv;

  @NonNull
  public final LinearLayout debugLogLayout;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view type with this id, and
   * callers need a cast to use subtype methods.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView expiryTimeTailTv;

  @NonNull
  public final TextView expiryTimeTv;

  @NonNull
  public final FrameLayout faqLayout;

  @NonNull
  public final LinearLayout feedbackQqGroupLayout;

  @NonNull
  public final LinearLayout forceRefreshLayout;

  @NonNull
  public final ImageView foreverBootCloseImg;

  @NonNull
  public final TextView foreverBootEntryTv;

  @NonNull
  public final LinearLayout foreverBootLayout;

  @NonNull
  public final ImageView foreverVipInsigniaImg;

  @NonNull
  public final FrameLayout foreverVipLayout;

  @NonNull
  public final TextView foreverVipLevelTitleTv;

  /**
   * A Button, unlike renewalBtn below, which is declared as a TextView despite its name.
   */
  @NonNull
  public final Button goToSeeSeeBtn;

  @NonNull
  public final FrameLayout gradeLayout;

  /**
   * The only field whose type comes from the Material components library rather than the platform
   * widget set.
   */
  @NonNull
  public final MaterialCardView headCardView;

  @NonNull
  public final LinearLayout loggedLayout;

  @NonNull
  public final TextView memberBenefitsTv;

  @NonNull
  public final FrameLayout monthVipLayout;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final LinearLayout profileAccountLayout;

  @NonNull
  public final TextView profileAccountTv;

  @NonNull
  public final ImageView profileHeadImg;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final FrameLayout purchaseLayout;

  @NonNull
  public final FrameLayout readVipFeatDocLayout;

  /**
   * Declared as a TextView, so only TextView and View methods are reachable without a cast,
   * whatever the name suggests.
   */
  @NonNull
  public final TextView renewalBtn;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final FrameLayout shareAppLayout;

  @NonNull
  public final TextView versionInfoTv;

  @NonNull
  public final FrameLayout vipCardLayout;

  @NonNull
  public final LinearLayout wxMpLayout;

  /**
   * The parameters follow field order, and several share a type (many LinearLayout, FrameLayout
   * and TextView arguments). The positional call in bind must match this order exactly, because
   * swapping two arguments of the same type compiles but wires the wrong view to a field.
   */
  private FragmentMainProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aboutLayout, @NonNull RelativeLayout bootLayout,
      @NonNull LinearLayout checkUpdateLayout, @NonNull TextView clickLoginTv,
      @NonNull LinearLayout debugLogLayout, @NonNull View emptyLayout,
      @NonNull TextView expiryTimeTailTv, @NonNull TextView expiryTimeTv,
      @NonNull FrameLayout faqLayout, @NonNull LinearLayout feedbackQqGroupLayout,
      @NonNull LinearLayout forceRefreshLayout, @NonNull ImageView foreverBootCloseImg,
      @NonNull TextView foreverBootEntryTv, @NonNull LinearLayout foreverBootLayout,
      @NonNull ImageView foreverVipInsigniaImg, @NonNull FrameLayout foreverVipLayout,
      @NonNull TextView foreverVipLevelTitleTv, @NonNull Button goToSeeSeeBtn,
      @NonNull FrameLayout gradeLayout, @NonNull MaterialCardView headCardView,
      @NonNull LinearLayout loggedLayout, @NonNull TextView memberBenefitsTv,
      @NonNull FrameLayout monthVipLayout, @NonNull LinearLayout noLoginLayout,
      @NonNull LinearLayout profileAccountLayout, @NonNull TextView profileAccountTv,
      @NonNull ImageView profileHeadImg, @NonNull TextView profileNameTv,
      @NonNull FrameLayout purchaseLayout, @NonNull FrameLayout readVipFeatDocLayout,
      @NonNull TextView renewalBtn, @NonNull ImageView settingImg,
      @NonNull FrameLayout shareAppLayout, @NonNull TextView versionInfoTv,
      @NonNull FrameLayout vipCardLayout, @NonNull LinearLayout wxMpLayout) {
    // Stores the arguments without checks; the non-null guarantee comes from bind's lookups, not
    // from this constructor.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.bootLayout = bootLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.clickLoginTv = clickLoginTv;
    this.debugLogLayout = debugLogLayout;
    this.emptyLayout = emptyLayout;
    this.expiryTimeTailTv = expiryTimeTailTv;
    this.expiryTimeTv = expiryTimeTv;
    this.faqLayout = faqLayout;
    this.feedbackQqGroupLayout = feedbackQqGroupLayout;
    this.forceRefreshLayout = forceRefreshLayout;
    this.foreverBootCloseImg = foreverBootCloseImg;
    this.foreverBootEntryTv = foreverBootEntryTv;
    this.foreverBootLayout = foreverBootLayout;
    this.foreverVipInsigniaImg = foreverVipInsigniaImg;
    this.foreverVipLayout = foreverVipLayout;
    this.foreverVipLevelTitleTv = foreverVipLevelTitleTv;
    this.goToSeeSeeBtn = goToSeeSeeBtn;
    this.gradeLayout = gradeLayout;
    this.headCardView = headCardView;
    this.loggedLayout = loggedLayout;
    this.memberBenefitsTv = memberBenefitsTv;
    this.monthVipLayout = monthVipLayout;
    this.noLoginLayout = noLoginLayout;
    this.profileAccountLayout = profileAccountLayout;
    this.profileAccountTv = profileAccountTv;
    this.profileHeadImg = profileHeadImg;
    this.profileNameTv = profileNameTv;
    this.purchaseLayout = purchaseLayout;
    this.readVipFeatDocLayout = readVipFeatDocLayout;
    this.renewalBtn = renewalBtn;
    this.settingImg = settingImg;
    this.shareAppLayout = shareAppLayout;
    this.versionInfoTv = versionInfoTv;
    this.vipCardLayout = vipCardLayout;
    this.wxMpLayout = wxMpLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated root, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails here with the same exception
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // exception code, without nesting or a flag. Normal completion only happens through the return
    // inside it.
    missingId: {
      // findViewById searches rootView and all its descendants, so the first view with this id
      // anywhere in the tree is taken.
      id = R.id.about_layout;
      FrameLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.boot_layout;
      RelativeLayout bootLayout = rootView.findViewById(id);
      if (bootLayout == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      LinearLayout checkUpdateLayout = rootView.findViewById(id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.click_login_tv;
      TextView clickLoginTv = rootView.findViewById(id);
      if (clickLoginTv == null) {
        break missingId;
      }

      id = R.id.debug_log_layout;
      LinearLayout debugLogLayout = rootView.findViewById(id);
      if (debugLogLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // A null check is the only test here; no type check follows, since the declared type is just
      // View.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.expiry_time_tail_tv;
      TextView expiryTimeTailTv = rootView.findViewById(id);
      if (expiryTimeTailTv == null) {
        break missingId;
      }

      id = R.id.expiry_time_tv;
      TextView expiryTimeTv = rootView.findViewById(id);
      if (expiryTimeTv == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      FrameLayout faqLayout = rootView.findViewById(id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.feedback_qq_group_layout;
      LinearLayout feedbackQqGroupLayout = rootView.findViewById(id);
      if (feedbackQqGroupLayout == null) {
        break missingId;
      }

      id = R.id.force_refresh_layout;
      LinearLayout forceRefreshLayout = rootView.findViewById(id);
      if (forceRefreshLayout == null) {
        break missingId;
      }

      id = R.id.forever_boot_close_img;
      ImageView foreverBootCloseImg = rootView.findViewById(id);
      if (foreverBootCloseImg == null) {
        break missingId;
      }

      id = R.id.forever_boot_entry_tv;
      TextView foreverBootEntryTv = rootView.findViewById(id);
      if (foreverBootEntryTv == null) {
        break missingId;
      }

      id = R.id.forever_boot_layout;
      LinearLayout foreverBootLayout = rootView.findViewById(id);
      if (foreverBootLayout == null) {
        break missingId;
      }

      id = R.id.forever_vip_insignia_img;
      ImageView foreverVipInsigniaImg = rootView.findViewById(id);
      if (foreverVipInsigniaImg == null) {
        break missingId;
      }

      id = R.id.forever_vip_layout;
      FrameLayout foreverVipLayout = rootView.findViewById(id);
      if (foreverVipLayout == null) {
        break missingId;
      }

      id = R.id.forever_vip_level_title_tv;
      TextView foreverVipLevelTitleTv = rootView.findViewById(id);
      if (foreverVipLevelTitleTv == null) {
        break missingId;
      }

      id = R.id.go_to_see_see_btn;
      Button goToSeeSeeBtn = rootView.findViewById(id);
      if (goToSeeSeeBtn == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      FrameLayout gradeLayout = rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      MaterialCardView headCardView = rootView.findViewById(id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.logged_layout;
      LinearLayout loggedLayout = rootView.findViewById(id);
      if (loggedLayout == null) {
        break missingId;
      }

      id = R.id.member_benefits_tv;
      TextView memberBenefitsTv = rootView.findViewById(id);
      if (memberBenefitsTv == null) {
        break missingId;
      }

      id = R.id.month_vip_layout;
      FrameLayout monthVipLayout = rootView.findViewById(id);
      if (monthVipLayout == null) {
        break missingId;
      }

      id = R.id.no_login_layout;
      LinearLayout noLoginLayout = rootView.findViewById(id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.profile_account_layout;
      LinearLayout profileAccountLayout = rootView.findViewById(id);
      if (profileAccountLayout == null) {
        break missingId;
      }

      id = R.id.profile_account_tv;
      TextView profileAccountTv = rootView.findViewById(id);
      if (profileAccountTv == null) {
        break missingId;
      }

      id = R.id.profile_head_img;
      ImageView profileHeadImg = rootView.findViewById(id);
      if (profileHeadImg == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      TextView profileNameTv = rootView.findViewById(id);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      FrameLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.read_vip_feat_doc_layout;
      FrameLayout readVipFeatDocLayout = rootView.findViewById(id);
      if (readVipFeatDocLayout == null) {
        break missingId;
      }

      id = R.id.renewal_btn;
      TextView renewalBtn = rootView.findViewById(id);
      if (renewalBtn == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = rootView.findViewById(id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      FrameLayout shareAppLayout = rootView.findViewById(id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.version_info_tv;
      TextView versionInfoTv = rootView.findViewById(id);
      if (versionInfoTv == null) {
        break missingId;
      }

      id = R.id.vip_card_layout;
      FrameLayout vipCardLayout = rootView.findViewById(id);
      if (vipCardLayout == null) {
        break missingId;
      }

      id = R.id.wx_mp_layout;
      LinearLayout wxMpLayout = rootView.findViewById(id);
      if (wxMpLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The FrameLayout cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException at this point, even with all
      // children present.
      return new FragmentMainProfileBinding((FrameLayout) rootView, aboutLayout, bootLayout,
          checkUpdateLayout, clickLoginTv, debugLogLayout, emptyLayout, expiryTimeTailTv,
          expiryTimeTv, faqLayout, feedbackQqGroupLayout, forceRefreshLayout, foreverBootCloseImg,
          foreverBootEntryTv, foreverBootLayout, foreverVipInsigniaImg, foreverVipLayout,
          foreverVipLevelTitleTv, goToSeeSeeBtn, gradeLayout, headCardView, loggedLayout,
          memberBenefitsTv, monthVipLayout, noLoginLayout, profileAccountLayout, profileAccountTv,
          profileHeadImg, profileNameTv, purchaseLayout, readVipFeatDocLayout, renewalBtn,
          settingImg, shareAppLayout, versionInfoTv, vipCardLayout, wxMpLayout);
    }
    // Reached only via a break, with id still holding the lookup that failed. getResourceName
    // turns the int into its readable form, such as package:id/wx_mp_layout when that last lookup
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a crash log
    // shows which id the layout lacks rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

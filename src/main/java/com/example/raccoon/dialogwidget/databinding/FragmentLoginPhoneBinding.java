/*
 * Holds typed references to the views of the fragment_login_phone layout, whose root must be a
 * FrameLayout. inflate inflates the layout unattached, adds it to the parent itself only when
 * asked, and hands the root to bind. bind looks up the nine required ids in field order. It builds
 * the holder only if all nine are present; otherwise it throws, naming the first absent id, so no
 * field is ever null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

public final class FragmentLoginPhoneBinding implements RootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout areaWrap;

  @NonNull
  public final ImageView clearPhoneBtn;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final ImageView wxLoginImg;

  /**
   * Private; bind is its only caller, and only after every lookup has returned a view.
   */
  private FragmentLoginPhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout areaWrap, @NonNull ImageView clearPhoneBtn,
      @NonNull Button nextStepBtn, @NonNull EditText phoneEt, @NonNull LinearLayout phoneLayout,
      @NonNull Button testBtn, @NonNull LinearLayout thirdPartyLayout,
      @NonNull ImageView wxLoginImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.areaWrap = areaWrap;
    this.clearPhoneBtn = clearPhoneBtn;
    this.nextStepBtn = nextStepBtn;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.testBtn = testBtn;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginImg = wxLoginImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, which is what
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of another class, such as phone_et not being an EditText, fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.area_wrap;
      LinearLayout areaWrap = rootView.findViewById(id);
      if (areaWrap == null) {
        break missingId;
      }

      id = R.id.clear_phone_btn;
      ImageView clearPhoneBtn = rootView.findViewById(id);
      if (clearPhoneBtn == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      Button nextStepBtn = rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // If area_tv through phone_layout are present but test_btn is absent, id holds R.id.test_btn
      // at the break and the message names it.
      id = R.id.test_btn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = rootView.findViewById(id);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_img;
      ImageView wxLoginImg = rootView.findViewById(id);
      if (wxLoginImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentLoginPhoneBinding((FrameLayout) rootView, areaTv, areaWrap, clearPhoneBtn,
          nextStepBtn, phoneEt, phoneLayout, testBtn, thirdPartyLayout, wxLoginImg);
    }
    // Only reached via a break, with id still holding the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

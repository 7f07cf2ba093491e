/*
 * Binds the common dialog layout's title, message, text field, two buttons and their containers.
 * inflate inflates the layout, optionally adds it to the parent, and passes the root to bind,
 * which looks up every view by id in order. The first missing view ends the lookup with a
 * NullPointerException naming its resource. Otherwise the binding is built with the root cast to
 * LinearLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * View binding for dialog_comm_layout; all views are required and the root must be a LinearLayout.
 */
public final class DialogCommLayoutBinding implements RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txtEt;

  /**
   * Private: only bind constructs it, after all seven views are found.
   */
  private DialogCommLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull FrameLayout contentLayout, @NonNull Button firstBtn, @NonNull TextView msg,
      @NonNull Button secondlyBtn, @NonNull TextView title, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.firstBtn = firstBtn;
    this.msg = msg;
    this.secondlyBtn = secondlyBtn;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which is then added to parent
    // by hand; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, which names the view in the error after a break.
    int id;
    // Any failed lookup breaks to the error path; the block only exits normally through its
    // return.
    missingId: {
      // The order decides which view is reported when several are missing; btn_layout is checked
      // first.
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.secondly_btn;
      Button secondlyBtn = rootView.findViewById(id);
      if (secondlyBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = rootView.findViewById(id);
      if (txtEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCommLayoutBinding((LinearLayout) rootView, btnLayout, contentLayout,
          firstBtn, msg, secondlyBtn, title, txtEt);
    }
    // Turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

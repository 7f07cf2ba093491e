package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * View binding for dialog_comm_layout_fix; the root must be a LinearLayout holding txt_et.
 */
public final class DialogCommLayoutFixBinding implements RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtEt;

  private DialogCommLayoutFixBinding(@NonNull LinearLayout rootView, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLayoutFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLayoutFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand: inflating with attach true would return the parent,
    // and bind would then search and cast the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.dialog_comm_layout_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLayoutFixBinding bind(@NonNull View rootView) {
    int id = R.id.txt_et;
    EditText txtEt = rootView.findViewById(id);
    // A layout without txt_et fails here, naming the missing ID, rather than later at first use.
    if (txtEt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Holds only while the layout's root is a LinearLayout; any other root throws
    // ClassCastException.
    return new DialogCommLayoutFixBinding((LinearLayout) rootView, txtEt);
  }
}

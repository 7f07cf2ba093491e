/*
 * Builds a non-cancelable AppDialog with a transparent window over the DialogCommLayoutFixBinding
 * layout, choosing the input or plain theme and hiding the text field. Callers then work through
 * the public binding and dialog fields, as there are no setters. It also declares a click-listener
 * type bound to this class and a button-style enum.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutFixBinding;

import unnamed.AppDialog;
import unnamed.DisplayUtils;

public class CommAlertDialogFix {
    public final DialogCommLayoutFixBinding binding;
    public final AppDialog dialog;

    public CommAlertDialogFix(Context context, boolean isInput) {
        int style = isInput ? R.style.CommInputDialog : R.style.CommDialog;
        binding = DialogCommLayoutFixBinding.inflate(LayoutInflater.from(context));
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(context, style);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayUtils.dpToPx(context, 8.0F);
        DisplayUtils.dpToPx(context, 4.0F);
        binding.txtEt.setVisibility(View.GONE);
    }

    public static interface OnDialogClickListener {
        void onClick(CommAlertDialogFix dialog, View view);
    }

    public static enum BtnStyle {
        STROKE, SOLID, TRANSPARENT, DELETE;
    }
}

/*
 * Wraps an AppDialog built from the DialogCommLayoutBinding layout in a fluent builder: each
 * setter changes one view of the binding and returns this, so calls chain before the caller shows
 * dialog. The constructor picks the input or plain theme, makes the dialog non-cancelable with a
 * transparent window, and hides the text field until setInputVisible(true) is called. Button
 * setters always make their button visible. Click setters hand the caller's OnDialogClickListener
 * to a wrapper together with this object. Content, message and title setters replace whatever was
 * there before.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutBinding;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.AppDialog;
import unnamed.DisplayUtils;
import unnamed.FirstButtonClickListener;
import unnamed.FirstButtonResClickListener;
import unnamed.FirstButtonTextClickListener;
import unnamed.SecondButtonClickListener;
import unnamed.SecondButtonResClickListener;
import unnamed.SecondButtonTextClickListener;

public class CommAlertDialog {
    /**
     * Views of the inflated layout, public so callers can reach views that have no setter here,
     * such as reading the text typed into txtEt.
     */
    public final DialogCommLayoutBinding binding;
    /**
     * Callers show and dismiss this directly, since the wrapper itself only offers isShowing.
     */
    public final AppDialog dialog;
    /**
     * Button spacing in pixels, converted once from 8 dp and reused by setButtonOrientation for
     * every gap.
     */
    public final int margin;

    public CommAlertDialog(Context context, boolean isInput) {
        int style = isInput ? R.style.CommInputDialog : R.style.CommDialog;
        binding = DialogCommLayoutBinding.inflate(LayoutInflater.from(context));
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(context, style);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        // Made non-cancelable, so closing is left to code such as a button listener.
        dialog.setCancelable(false);
        // A transparent window background lets the inflated layout draw the only visible
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        margin = DisplayUtils.dpToPx(context, 8.0F);
        DisplayUtils.dpToPx(context, 4.0F);
        // The input field starts hidden even under the input theme; setInputVisible(true) shows
        // it.
        binding.txtEt.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Any value other than LinearLayout.HORIZONTAL takes the stacked branch.
     */
    public CommAlertDialog setButtonOrientation(int orientation) {
        binding.btnLayout.setOrientation(orientation);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.firstBtn.getLayoutParams();
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) binding.secondlyBtn.getLayoutParams();
        // Side by side the buttons get only an inner gap: the first's right margin plus the
        // second's left margin make 2 × margin (16 dp) between them, with none at the outer edges.
        if (orientation == LinearLayout.HORIZONTAL) {
            param.setMargins(0, 0, margin, 0);
            param2.setMargins(margin, 0, 0, 0);
        } else {
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.setMargins(margin, 0, margin, 0);
            param2.setMargins(margin, margin, margin, 0);
        }
        return this;
    }

    /**
     * STROKE sets only the background, so the text color stays whatever the layout or an earlier
     * style set; the other three styles set the text color too. DELETE resolves its color through
     * the context held by UsageStatsUtils rather than the button's own.
     */
    public final void applyStyle(Button btn, CommAlertDialog.BtnStyle style) {
        switch (style) {
            case STROKE:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_stroke_btn_bg);
                break;
            case SOLID:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_solid_btn_bg);
                btn.setTextColor(Color.WHITE);
                break;
            case TRANSPARENT:
                btn.setBackgroundColor(Color.TRANSPARENT);
                btn.setTextColor(Color.BLACK);
                break;
            case DELETE:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_delete_btn_bg);
                btn.setTextColor(UsageStatsUtils.getContext().getColor(R.color.colorDanger));
                break;
        }
    }

    /**
     * Receives this wrapper rather than the AppDialog, plus the clicked view, so the handler can
     * reach both dialog and binding.
     */
    public static interface OnDialogClickListener {
        void onClick(CommAlertDialog dialog, View view);
    }

    public static enum BtnStyle {
        STROKE, SOLID, TRANSPARENT, DELETE;
    }

    /**
     * Removes any earlier content first, so contentLayout holds a single child; Android's addView
     * throws IllegalStateException if view already has a parent.
     */
    public CommAlertDialog setContent(View view) {
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(view);
        return this;
    }

    public CommAlertDialog setInputHint(CharSequence hint) {
        binding.txtEt.setHint(hint);
        return this;
    }

    /**
     * setOnClickListener replaces any earlier listener on this button, so whichever of firstButton
     * and onFirstButtonClick runs last wins.
     */
    public CommAlertDialog firstButton(int resId, OnDialogClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(resId);
        binding.firstBtn.setOnClickListener(new FirstButtonResClickListener(this, listener));
        return this;
    }

    public CommAlertDialog firstButton(CharSequence text, OnDialogClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        binding.firstBtn.setOnClickListener(new FirstButtonTextClickListener(this, listener));
        return this;
    }

    /**
     * Keeps the current button text and only swaps the listener.
     */
    public CommAlertDialog onFirstButtonClick(OnDialogClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setOnClickListener(new FirstButtonClickListener(this, listener));
        return this;
    }

    public CommAlertDialog firstButtonStyle(BtnStyle style) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        applyStyle(binding.firstBtn, style);
        return this;
    }

    public CommAlertDialog firstButtonText(int resId) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(resId);
        return this;
    }

    public CommAlertDialog firstButtonText(CharSequence text) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        return this;
    }

    public CommAlertDialog message(int resId) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(resId);
        return this;
    }

    public CommAlertDialog message(CharSequence text) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(text);
        return this;
    }

    /**
     * Resolves the string through the dialog's context, then takes the CharSequence path.
     */
    public CommAlertDialog message2(int resId) {
        message2(dialog.getContext().getResources().getString(resId));
        return this;
    }

    public CommAlertDialog message2(CharSequence text) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(text);
        return this;
    }

    /**
     * Takes android.view.Gravity flags for the message text.
     */
    public CommAlertDialog messageGravity(int gravity) {
        binding.msg.setGravity(gravity);
        return this;
    }

    /**
     * Same pattern as firstButton for the second button, whose view in the binding is secondlyBtn.
     */
    public CommAlertDialog secondButton(int resId, CommAlertDialog.OnDialogClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(resId);
        binding.secondlyBtn.setOnClickListener(new SecondButtonResClickListener(this, listener));
        return this;
    }

    public CommAlertDialog secondButton(CharSequence text, CommAlertDialog.OnDialogClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        binding.secondlyBtn.setOnClickListener(new SecondButtonTextClickListener(this, listener));
        return this;
    }

    public CommAlertDialog onSecondButtonClick(OnDialogClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setOnClickListener(new SecondButtonClickListener(this, listener));
        return this;
    }

    public CommAlertDialog secondButtonStyle(BtnStyle style) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        applyStyle(binding.secondlyBtn, style);
        return this;
    }

    public CommAlertDialog secondButtonText(int resId) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(resId);
        return this;
    }

    public CommAlertDialog secondButtonText(CharSequence text) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        return this;
    }

    public CommAlertDialog title(int resId) {
        title(dialog.getContext().getResources().getString(resId));
        return this;
    }

    public CommAlertDialog title2(int resId) {
        title(dialog.getContext().getResources().getString(resId));
        return this;
    }

    /**
     * Both int overloads end here after resolving the resource, so the title view becomes visible
     * however the text is given.
     */
    public CommAlertDialog title(CharSequence text) {
        binding.title.setText(text);
        binding.title.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setCustomContent(View customLayout) {
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(customLayout);
        return this;
    }

    /**
     * The only setter that shows the text field hidden by the constructor; false uses GONE so the
     * field takes no space.
     */
    public CommAlertDialog setInputVisible(boolean visible) {
        binding.txtEt.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}

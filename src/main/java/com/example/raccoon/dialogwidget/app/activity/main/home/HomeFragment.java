/*
 * Shows the home page with two buttons, each opening a confirm dialog: one for an update check and
 * one for the support FAQ. Both go through confirm, which builds a dialog whose first button
 * cancels and whose second runs the given listener. The listeners are built with this fragment, so
 * a subclass that reuses confirmUpdate and confirmFaq passes itself.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SupportFaqClickListener;
import unnamed.UpdateCallback;
import unnamed.UpdateCheckConfirmListener;
import unnamed.UpdateChecker;

/**
 * The home tab: "check for update" and the support FAQ, each confirmed in a dialog.
 */
public class HomeFragment extends Fragment {
    public final UpdateChecker updateChecker = new UpdateChecker();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_home, container, false);
        root.findViewById(R.id.home_check_update_btn).setOnClickListener(v -> confirmUpdate());
        root.findViewById(R.id.home_faq_btn).setOnClickListener(v -> confirmFaq());
        return root;
    }

    public void confirmUpdate() {
        // The message string is formatted with the installed version as its argument.
        confirm(R.string.home_check_update, getString(R.string.home_check_update_message,
                UpdateCallback.currentVersion(getContext())), R.string.home_check, new UpdateCheckConfirmListener(this));
    }

    public void confirmFaq() {
        confirm(R.string.home_faq, getString(R.string.home_faq_message), R.string.home_open, new SupportFaqClickListener(this));
    }

    private void confirm(int title, String message, int button, CommAlertDialog.OnDialogClickListener listener) {
        // The cancel button only dismisses; the action button's own listener decides what happens,
        // and the dialog is shown as soon as it is built.
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false).title(title).message(message)
                .firstButton(R.string.home_cancel, (d, v) -> d.dialog.dismiss())
                .secondButton(button, listener);
        dialog.dialog.show();
    }
}

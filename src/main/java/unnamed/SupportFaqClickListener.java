/*
 * Dialog button handler for the home screen that dismisses the dialog and then opens the support
 * FAQ page through BrowserUtils, using the fragment's context.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SupportFaqClickListener implements CommAlertDialog.OnDialogClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        String faqLink = "https://support.example/product/100000/faqs-more";
        BrowserUtils.openUrl(fragment.getContext(), faqLink);
    }

    public SupportFaqClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}

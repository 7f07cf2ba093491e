package unnamed;

import android.content.DialogInterface;

import com.jalnezo.comm.widget.global.app.BaseApp;

/**
 * Closing the ranking page's sign-in dialog: signed in by then, the ranking loads; still signed
 * out, the page closes.
 */
public class LoginDismissListener implements DialogInterface.OnDismissListener {
    private final MuYuRankingFragment fragment;

    public LoginDismissListener(MuYuRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Checked at dismissal, so a sign-in finished inside the dialog counts.
        if (BaseApp.instance.isLoggedIn()) {
            fragment.loadRanking();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}

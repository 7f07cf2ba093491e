package unnamed;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

/** The all-category popup closed: stops the fade and shows the discover page fully again. */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DiscoverFragment fragment;
    public final ValueAnimator animator;

    public PopupDismissListener(DiscoverFragment fragment, ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onDismiss() {
        // Cancelled first, so a running fade cannot overwrite the alpha reset below.
        animator.cancel();
        // Restores full opacity whether or not the fade had finished.
        fragment.binding.getRoot().setAlpha(1f);
    }
}

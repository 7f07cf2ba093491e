package unnamed;

import android.animation.ValueAnimator;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

/** Fades the discover page behind the all-category popup with the animator's value. */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiscoverFragment fragment;

    public AlphaUpdateListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, for example with ofFloat, or this cast throws.
        fragment.binding.getRoot().setAlpha((Float) animation.getAnimatedValue());
    }
}

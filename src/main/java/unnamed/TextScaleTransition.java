/*
 * Transition that animates a TextView's scale from one scene to the next. The start and end
 * captures store scaleX under one key. createAnimator then builds a ValueAnimator between those
 * two values and writes each frame to both scaleX and scaleY of the end view, so the text scales
 * evenly. It creates no animator for non-TextViews, for missing capture values, or when the scale
 * does not change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class TextScaleTransition extends Transition {
    private static final String PROPNAME_SCALE = "android:textscale:scale";

    @Override
    public void captureStartValues(TransitionValues transVals) {
        captureTextScale(transVals);
    }

    @Override
    public void captureEndValues(TransitionValues transVals) {
        captureTextScale(transVals);
    }

    /**
     * Captures the text scale for the view.
     *
     * @param transVals The TransitionValues to store the text scale into.
     */
    public final void captureTextScale(TransitionValues transVals) {
        // Only TextViews are recorded; other views get no entry.
        if (transVals.view instanceof TextView) {
            TextView textview = (TextView) transVals.view;
            transVals.values.put(PROPNAME_SCALE, textview.getScaleX());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startVals,
                                   TransitionValues endVals) {
        if (startVals == null || endVals == null || !(startVals.view instanceof TextView)
                || !(endVals.view instanceof TextView)) {
            // Returning null tells the transition framework not to animate this view pair.
            return null;
        }

        final TextView textview = (TextView) endVals.view;
        Map<String, Object> startTransVals = startVals.values;
        Map<String, Object> endTransVals = endVals.values;
        // A missing capture counts as a scale of 1, the view's normal size.
        final float startSize = startTransVals.get(PROPNAME_SCALE) != null
                ? (float) startTransVals.get(PROPNAME_SCALE) : 1f;
        final float endSize = endTransVals.get(PROPNAME_SCALE) != null
                ? (float) endTransVals.get(PROPNAME_SCALE) : 1f;

        // Equal scales need no animation, so no animator is created.
        if (startSize == endSize) {
            return null;
        }

        ValueAnimator animatorToScale = ValueAnimator.ofFloat(startSize, endSize);
        animatorToScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float animatedValue = (float) valueAnimator.getAnimatedValue();


                // scaleY is never captured, so both axes follow the captured X value.
                textview.setScaleX(animatedValue);
                textview.setScaleY(animatedValue);
            }
        });

        return animatorToScale;
    }
}

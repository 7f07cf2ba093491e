/*
 * Tests TextScaleTransition by capturing a view's scale before and after a change, then either
 * scrubbing the animator it makes or checking that it makes none.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.transition.TransitionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextScaleTransitionTest {
    private final TextScaleTransition transition = new TextScaleTransition();

    /**
     * Only scaleX is set before each capture. Both captures use the same view, and Java evaluates
     * arguments left to right, so the view holds the end scale by the time createAnimator runs.
     */
    private TransitionValues capture(View view, float scale, boolean start) {
        view.setScaleX(scale);
        TransitionValues values = new TransitionValues(view);
        if (start) {
            transition.captureStartValues(values);
        } else {
            transition.captureEndValues(values);
        }
        return values;
    }

    @Test
    public void animatesFromStartToEndScale() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ValueAnimator animator = (ValueAnimator) transition.createAnimator(null,
                capture(view, 1f, true), capture(view, 2f, false));
        animator.setCurrentPlayTime(animator.getDuration());
        assertArrayEquals(new float[]{2f, 2f}, new float[]{view.getScaleX(), view.getScaleY()}, 0f);
        // Rewinding to 0 shows that the animator writes the start value back, because the view
        // already held scaleX 2 from the end capture. scaleY is expected to follow scaleX at both
        // ends.
        animator.setCurrentPlayTime(0);
        assertArrayEquals(new float[]{1f, 1f}, new float[]{view.getScaleX(), view.getScaleY()}, 0f);
    }

    @Test
    public void equalScalesOrOtherViewsGiveNoAnimator() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        assertNull(transition.createAnimator(null, capture(text, 1.5f, true), capture(text, 1.5f, false)));
        View plain = new View(RuntimeEnvironment.getApplication());
        // A plain View, not a TextView, gets no animator even though its two scales differ.
        assertNull(transition.createAnimator(null, capture(plain, 1f, true), capture(plain, 2f, false)));
    }
}

/*
 * Robolectric test that builds a NavigationRailItemView under the app theme and checks how its
 * measured height follows the mode of the height spec.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View.MeasureSpec;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationRailItemViewTest {

    /**
     * The width is fixed at an exact 200 px, so only the height spec changes between cases.
     */
    private NavigationRailItemView measure(int heightSpec) {
        NavigationRailItemView view = new NavigationRailItemView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), heightSpec);
        return view;
    }

    @Test
    public void unspecifiedHeightIsRaisedToTheSpecSize() {
        // Under UNSPECIFIED the spec size of 5000 is expected back as the measured height, while
        // the same size under AT_MOST is only a cap, so the view measures below it.
        assertEquals(5000, measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.UNSPECIFIED))
                .getMeasuredHeight());
        assertTrue(measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST))
                .getMeasuredHeight() < 5000);
    }
}

/*
 * Checks the dynamic island's emoji choice on its design page. A free emoji is saved at once, a
 * paid one only once BillingService reports payment, and a show/hide label toggles the emoji on
 * the widget. The design page is an SDKFunctionActivity built from the intent that openDesignPage
 * starts.
 */
package com.jalnezo.widget.system.panel.feat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.system.panel.PanelHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;
import unnamed.BaseWidget;

@RunWith(RobolectricTestRunner.class)
public class DynamicIslandEmojiFeatureTest {
    private final PanelHost h = new PanelHost();

    /**
     * The paid flag set during the test would otherwise carry over, so it is reset after each
     * test.
     */
    @After
    public void unpaid() {
        BillingService.setPaid(false);
    }

    private String emoji(BaseWidget widget) {
        // The emoji name saved in the widget config, or null when none has been saved.
        return widget.getConfig().get("dynamic_island_emoji", String.class, null);
    }

    private void click(Activity page, int viewId) {
        page.findViewById(viewId).performClick();
        // Settles so the choice has reached both the widget and the page before anything is
        // checked.
        h.settle();
    }

    @Test
    public void freeEmojiIsSavedVipEmojiOnlyWhenPaidAndToggleHidesIt() {
        h.battery(50, false);
        int id = h.place(WidgetTypeEnumPlus.DYNAMIC_ISLAND);
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(id);
        widget.openDesignPage(h.app, null);
        Activity page = Robolectric.buildActivity(SDKFunctionActivity.class,
                shadowOf(h.app).getNextStartedActivity()).setup().get();

        click(page, R.id.fish_1f41f_img);
        assertEquals("fish_1f41f", emoji(widget));
        click(page, R.id.rocket_1f680_img);
        // While unpaid, the rocket tap saves nothing and the fish stays selected.
        assertEquals("fish_1f41f", emoji(widget));
        assertTrue(page.findViewById(R.id.fish_1f41f_img).isSelected());
        // The redraw after the refusal keeps the rocket's one badge.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.rocket_1f680_img).getParent()).getChildCount());
        BillingService.setPaid(true);
        click(page, R.id.rocket_1f680_img);
        assertEquals("rocket_1f680", emoji(widget));

        // The label offers the opposite of the saved state.
        assertEquals(h.app.getString(R.string.hide), ((TextView) page.findViewById(R.id.show_tv)).getText());
        click(page, R.id.show_tv);
        // The toggle hides the emoji but keeps its space, INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, h.view(id, R.id.emoji_img).getVisibility());
        assertEquals(h.app.getString(R.string.show), ((TextView) page.findViewById(R.id.show_tv)).getText());
    }
}

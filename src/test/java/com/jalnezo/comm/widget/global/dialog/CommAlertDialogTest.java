/*
 * Robolectric tests of the chainable alert dialog wrapper, run on a real activity so the dialog
 * gets a window. Each setter returns the wrapper, so calls chain. Title, input and buttons stay
 * hidden until a setter shows them, and the tests read the binding's views to check text,
 * visibility, colour and layout. Button listeners append to the shared clicks list, so each test
 * can check both which listener ran and what it received. The last test inflates the other dialog
 * class and checks its defaults.
 */
package com.jalnezo.comm.widget.global.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommAlertDialogTest {
    private AppCompatActivity activity;
    /**
     * Each click appends three entries (tag, dialog, view), so click n starts at index 3n.
     */
    private final List<Object> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private CommAlertDialog.OnDialogClickListener record(String tag) {
        return (dialog, view) -> {
            clicks.add(tag);
            clicks.add(dialog);
            clicks.add(view);
        };
    }

    private static boolean shown(View view) {
        // Visibility alone would pass for a view that is not in the shown dialog; being attached
        // proves it is on screen.
        return view.getVisibility() == View.VISIBLE && view.isAttachedToWindow();
    }

    @Test
    public void chainedDialogShowsItsPartsAndButtonsReachTheirListeners() {
        // Built with true, the dialog must not be cancelable, as asserted below.
        CommAlertDialog d = new CommAlertDialog(activity, true).title("Rename")
                .message("Pick a name").setInputHint("name");
        // A hint alone does not show the input field; only setInputVisible(true) does.
        assertEquals(View.GONE, d.binding.txtEt.getVisibility());
        d.setInputVisible(true).firstButton("Cancel", record("first"))
                .secondButton(R.string.app_name, record("second"));
        d.dialog.show();
        // Idle the main looper so that show() finishes and the dialog's views are attached.
        ShadowLooper.idleMainLooper();

        assertTrue(d.isShowing());
        assertFalse(shadowOf(d.dialog).isCancelable());
        assertTrue(shown(d.binding.title) && shown(d.binding.msg) && shown(d.binding.txtEt));
        assertTrue(shown(d.binding.firstBtn) && shown(d.binding.secondlyBtn));
        assertEquals("Rename", d.binding.title.getText().toString());
        assertEquals("Pick a name", d.binding.msg.getText().toString());
        assertEquals("对话小组件", d.binding.secondlyBtn.getText().toString());

        d.binding.firstBtn.performClick();
        d.binding.secondlyBtn.performClick();
        // Two clicks at three entries each give 6.
        assertEquals(6, clicks.size());
        assertEquals("first", clicks.get(0));
        // The listener receives the wrapper itself, not the platform dialog inside it.
        assertSame(d, clicks.get(1));
        assertSame(d.binding.firstBtn, clicks.get(2));
        assertEquals("second", clicks.get(3));
        assertSame(d, clicks.get(4));
        assertSame(d.binding.secondlyBtn, clicks.get(5));
    }

    @Test
    public void laterClickSettersReplaceTheListenerAndKeepTheText() {
        // A later click setter must replace the listener a first-button call set, while the text
        // from that call stays.
        CommAlertDialog d = new CommAlertDialog(activity, false)
                .firstButton(R.string.app_name, record("old"))
                .onFirstButtonClick(record("first"))
                .secondButtonText("Save").onSecondButtonClick(record("second"));
        d.binding.firstBtn.performClick();
        d.binding.secondlyBtn.performClick();
        // Index 0 is the first click and index 3 the second; "old" never appears because its
        // listener was replaced.
        assertEquals("first", clicks.get(0));
        assertEquals("second", clicks.get(3));
        assertEquals("对话小组件", d.binding.firstBtn.getText().toString());
        assertEquals("Save", d.binding.secondlyBtn.getText().toString());
        // Setting the text alone is enough to make the second button visible.
        assertEquals(View.VISIBLE, d.binding.secondlyBtn.getVisibility());
    }

    @Test
    public void buttonOrientationLaysOutTheButtons() {
        CommAlertDialog d = new CommAlertDialog(activity, false).title(R.string.app_name)
                .firstButtonText("A").secondButtonText("B")
                .setButtonOrientation(LinearLayout.VERTICAL);
        d.dialog.show();
        ShadowLooper.idleMainLooper();
        Button first = d.binding.firstBtn;
        Button second = d.binding.secondlyBtn;
        // The available width is the button row minus one margin on each side; stacked vertically,
        // both buttons fill it.
        int full = d.binding.btnLayout.getWidth() - 2 * d.margin;
        assertTrue(full > 0);
        assertEquals(full, first.getWidth());
        assertEquals(full, second.getWidth());
        // Stacked buttons are separated by exactly one margin.
        assertEquals(first.getBottom() + d.margin, second.getTop());

        d.setButtonOrientation(LinearLayout.HORIZONTAL);
        // Request layout and idle again so the new orientation is laid out before the positions
        // are read.
        d.binding.btnLayout.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(first.getTop(), second.getTop());
        // Side by side, the buttons sit on one line with two margins between them.
        assertEquals(first.getRight() + 2 * d.margin, second.getLeft());
    }

    @Test
    public void buttonStylesColourTheText() {
        CommAlertDialog d = new CommAlertDialog(activity, false)
                .firstButtonStyle(CommAlertDialog.BtnStyle.DELETE)
                .secondButtonStyle(CommAlertDialog.BtnStyle.SOLID)
                .secondButtonStyle(CommAlertDialog.BtnStyle.STROKE);
        // The DELETE style colours the text with the danger colour and also makes the button
        // visible.
        assertEquals(activity.getColor(R.color.colorDanger), d.binding.firstBtn.getCurrentTextColor());
        assertEquals(View.VISIBLE, d.binding.firstBtn.getVisibility());
        // STROKE keeps the white text SOLID set.
        assertEquals(Color.WHITE, d.binding.secondlyBtn.getCurrentTextColor());
        d.secondButtonStyle(CommAlertDialog.BtnStyle.TRANSPARENT);
        // TRANSPARENT replaces the white with black text.
        assertEquals(Color.BLACK, d.binding.secondlyBtn.getCurrentTextColor());
    }

    @Test
    public void contentIsReplacedAndTitleWaitsForASetter() {
        CommAlertDialog d = new CommAlertDialog(activity, false);
        // A new dialog has no title until a title setter runs.
        assertEquals(View.GONE, d.binding.title.getVisibility());
        TextView second = new TextView(activity);
        // Both content setters replace the whole content area, so only the last view stays, as the
        // only child.
        d.setContent(new TextView(activity)).setCustomContent(second);
        assertEquals(1, d.binding.contentLayout.getChildCount());
        assertSame(second, d.binding.contentLayout.getChildAt(0));
        // The resource-id setters fill the title and show the message.
        d.title2(R.string.app_name).message2(R.string.app_name);
        assertEquals("对话小组件", d.binding.title.getText().toString());
        assertEquals(View.VISIBLE, d.binding.msg.getVisibility());
    }

    @Test
    public void fixVariantInflatesWithItsInputHidden() {
        // The other dialog class shares the binding layout: with true it is not cancelable, and
        // its input starts hidden.
        CommAlertDialogFix d = new CommAlertDialogFix(activity, true);
        d.dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(d.dialog.isShowing());
        assertTrue(d.binding.getRoot().isAttachedToWindow());
        assertEquals(View.GONE, d.binding.txtEt.getVisibility());
        assertFalse(shadowOf(d.dialog).isCancelable());
    }
}

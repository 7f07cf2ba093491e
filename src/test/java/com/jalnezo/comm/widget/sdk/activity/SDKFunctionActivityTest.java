/*
 * Tests the trampoline activity built by newIntent(page class). Given a fragment class, the
 * activity hosts that fragment in its content view and passes the intent extras as the fragment's
 * arguments. Given an activity class, it starts that activity with the same extras and then
 * finishes itself.
 */
package com.jalnezo.comm.widget.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKFunctionActivityTest {

    @Test
    public void hostsAFragmentPageWithTheExtrasAsArguments() {
        // A plain Fragment is enough to show that the page is created from its class.
        Intent intent = SDKFunctionActivity.newIntent(Fragment.class).putExtra("_serial_id", "FanWidget_7");
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(Fragment.class, page.getClass());
        // The serial id extra must arrive unchanged as a fragment argument.
        assertEquals("FanWidget_7", page.getArguments().getString("_serial_id"));
    }

    @Test
    public void startsAnActivityPageAndCloses() {
        Intent intent = SDKFunctionActivity.newIntent(DialogActivity.class).putExtra("k", "v");
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // The activity's shadow records the intent it started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("v", started.getStringExtra("k"));
        // Once the page has started, the trampoline must be finishing.
        assertTrue(activity.isFinishing());
    }
}

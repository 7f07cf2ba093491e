/*
 * Drives the main screen from the launcher intent, as the home screen would. A tab click swaps the
 * fragment in the container. Against the stub backend, the profile page's rows stack in order.
 * Check update, FAQ and purchase each lead to their page or message. Signing in on the status page
 * flips the profile to its logged-in layout.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragmentTest;
import com.example.raccoon.dialogwidget.app.activity.main.profile.ProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.TestBackend;
import unnamed.StatusActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    /**
     * Stops the backend only when the test started one; the tab test runs without it.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the manifest's launcher activity as the home screen would. */
    public static MainActivity launch() {
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the tabs and the first
        // fragment exist when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launcherStartsOnHomeAndATabClickShowsItsPage() {
        MainActivity activity = launch();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        assertTrue(activity.tabs[0].isSelected());

        activity.tabs[1].performClick();
        assertEquals(1, activity.currentTab);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof DiscoverFragment);
        assertTrue(activity.tabs[1].isSelected());
        assertFalse(activity.tabs[0].isSelected());
        // Switching tabs takes the home fragment out of the manager rather than only hiding it.
        assertFalse(activity.fragments[0].isAdded());
    }

    @Test
    public void profileRowsCheckUpdateOpenFaqPurchaseAndSignIn() throws Exception {
        server = TestBackend.start(TestBackend.DATA);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        activity.tabs[2].performClick();
        // Idling lets the profile page lay out, so the row positions read below are real.
        ShadowLooper.idleMainLooper();
        FragmentMainProfileBinding b = ((ProfileFragment) activity.fragments[2]).binding;
        View[] rows = {b.noLoginLayout, b.purchaseLayout, b.checkUpdateLayout, b.faqLayout, b.versionInfoTv};
        // Each row must have height and start at or below the previous row's bottom. For example,
        // if the purchase row ends at 300 px, the update row must start at 300 px or lower.
        for (int i = 1; i < rows.length; i++) {
            assertTrue(rows[i - 1].getBottom() <= rows[i].getTop() && rows[i].getHeight() > 0);
        }
        assertFalse(b.loggedLayout.isShown() || b.headCardView.isShown());

        assertEquals("已是最新版本", HomeFragmentTest.checkUpdate(activity, R.id.check_update_layout));
        HomeFragmentTest.confirm(activity, R.id.faq_layout);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        // The purchase row and the promo button must each start the purchase page; started() takes
        // one intent per click.
        for (View row : new View[]{b.purchaseLayout, b.goToSeeSeeBtn}) {
            row.performClick();
            assertEquals(PurchaseActivity.class.getName(), started().getComponent().getClassName());
        }

        b.clickLoginTv.performClick();
        StatusActivity page = Robolectric.buildActivity(StatusActivity.class, started()).setup().get();
        assertTrue(page.binding.phoneEt.getWidth() > page.binding.getRoot().getWidth() / 2);
        assertTrue(page.binding.phoneEt.getBottom() <= page.binding.nextStepBtn.getTop());
        page.binding.phoneEt.setText("13800000000");
        page.binding.nextStepBtn.performClick();
        // The profile shows the login only after the main activity is paused and resumed, as
        // happens on returning from the sign-in page.
        controller.pause().resume();
        assertTrue(b.loggedLayout.isShown() && !b.noLoginLayout.isShown());
        assertEquals("已登录：13800000000", b.profileAccountTv.getText().toString());
    }

    /**
     * Each call pops the next started intent, so calls must come in the same order as the clicks.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

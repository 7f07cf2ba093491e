/*
 * Robolectric tests of the home page of the main screen: the update check against a local test
 * backend, numeric version comparison, and the FAQ dialog. The public static helpers let other
 * tests drive any button that opens a confirm dialog. In each check, a tap opens a dialog, its
 * second button starts the check, and a progress toast appears at once. The result toast replaces
 * it later, and the helper waits for that change before returning. The backend serves files from a
 * temporary folder, so a test changes the answer by rewriting or deleting a file between checks.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import backend.TestBackend;
import unnamed.UpdateCallback;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Only the update-check test starts a backend, so stop() checks for null before stopping it.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a home button (or profile row), then the confirming (second) button of the dialog it opened. */
    public static Dialog confirm(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Idle the main looper so the dialog opened by the click is showing before the latest
        // dialog is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The second button must also dismiss the dialog; a check that left it open would fail
        // here.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private static String checkUpdate(MainActivity activity) throws InterruptedException {
        // With no button given, the check starts from the home page's update button.
        return checkUpdate(activity, R.id.home_check_update_btn);
    }

    public static String checkUpdate(MainActivity activity, int buttonId) throws InterruptedException {
        // Reset the toasts so the reads below see this call's toasts and not an earlier check's
        // result.
        ShadowToast.reset();
        confirm(activity, buttonId);
        assertEquals("正在检查最新版本…", ShadowToast.getTextOfLatestToast());
        // The result arrives asynchronously, so poll until the latest toast no longer starts with
        // the progress prefix.
        TestBackend.await(() -> !ShadowToast.getTextOfLatestToast().startsWith("正在检查"));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void updateCheckReportsNewerThenLatestThenFailure() throws Exception {
        File dir = tmp.newFolder();
        File data = new File(dir, "version.json");
        server = TestBackend.start(dir);
        MainActivity activity = MainActivityTest.launch();

        // The same activity is reused, so each check must read the rewritten file again and not a
        // cached answer.
        Files.write(data.toPath(), "{\"versionName\": \"1.0.10\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("发现新版本 1.0.10", checkUpdate(activity));
        Files.write(data.toPath(), "{\"versionName\": \"1.0.0\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("已是最新版本", checkUpdate(activity));
        // No data file: the server answers an error.
        data.delete();
        assertEquals("检查更新失败", checkUpdate(activity));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Parts compare as numbers, not as text: 10 beats 9 in the second part, although "1.10"
        // sorts before "1.9" as a string.
        assertTrue(UpdateCallback.isNewer("1.10.0", "1.9.9"));
        assertTrue(UpdateCallback.isNewer("2", "1.9.9"));
        // One extra nonzero part makes a version newer.
        assertTrue(UpdateCallback.isNewer("1.0.0.1", "1.0.0"));
        // Equal versions, one with a trailing zero part, do not count as newer.
        assertFalse(UpdateCallback.isNewer("1.0", "1.0.0"));
        assertFalse(UpdateCallback.isNewer("0.9.9", "1.0.0"));
    }

    @Test
    public void faqDialogOpensTheFaqPageInTheBrowser() {
        MainActivity activity = MainActivityTest.launch();
        confirm(activity, R.id.home_faq_btn);
        // The confirm button starts a view intent, which the application shadow records as the
        // next started activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://support.example/product/100000/faqs-more"), intent.getData());
    }
}

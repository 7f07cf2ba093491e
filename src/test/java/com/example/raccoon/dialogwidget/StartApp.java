package com.example.raccoon.dialogwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import backend.BackendServer;
import backend.TestBackend;

/**
 * The README start command (host harness, not a test): `mvn -B -o test -Dtest=StartApp`.
 * Starts the stub backend, starts the app from the manifest's launcher activity under Robolectric
 * and writes a PNG of each screen it opens (the main screen on each tab, then the sign-in page the
 * profile tab opens) to the folder it prints
 * (-Dscreens=DIR, default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Made absolute so the printed folder is usable from any working directory.
        File dir = new File(System.getProperty("screens", "target/screens")).getAbsoluteFile();
        BackendServer server = TestBackend.start(TestBackend.DATA);
        try {
            shoot(dir);
        } finally {
            server.stop();
        }
        System.out.println("Screens written to " + dir);
    }

    /** Opens the launcher activity, each tab of its tab bar, then the profile's sign-in page; one PNG per screen. */
    public static List<File> shoot(File dir) throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The activity the manifest names for the launcher, as the home screen would start it.
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewGroup tabBar = activity.findViewById(R.id.main_tab_bar);
        List<File> files = new ArrayList<>();
        // One PNG per tab bar child; each child must be a TextView or the cast throws.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.performClick();
            ShadowLooper.idleMainLooper();
            // Discover's widget previews are drawn on the widgets' render thread.
            shadowOf(AppWidgetCenter.INSTANCE.getRenderLooper()).idle();
            // Idle main again so whatever the render thread posted back is handled before the
            // shot.
            ShadowLooper.idleMainLooper();
            // Numbered from 1: tab-1.png is the first tab.
            File file = new File(dir, "tab-" + (i + 1) + ".png");
            write(activity.getWindow().getDecorView(), file);
            files.add(file);
        }
        // Relies on the last tab's page holding click_login_tv; otherwise findViewById returns
        // null and this throws.
        activity.findViewById(R.id.click_login_tv).performClick();
        File file = new File(dir, "sign-in.png");
        // Robolectric only records the started intent; the sign-in page is built from it here.
        write(start(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), file);
        files.add(file);
        return files;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent names its component by class name only, so the class is loaded by that name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void write(View view, File file) throws IOException {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

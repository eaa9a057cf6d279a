/*
 * Runs the app by hand inside Robolectric and asserts nothing. It opens one activity, then follows
 * the activities each screen starts, up to five rounds. In each round it idles the main looper for
 * two seconds, waits for server requests and prints the screen's visible view tree. The last
 * screen reached is drawn into a bitmap and written as a PNG, whose path comes from run.screenshot
 * with target/screen.png as the default.
 */
package com.brivovik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brivovik.standin.BackendStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the backend stand-in on 127.0.0.1, the app's base URL pointed at it,
 * MyApplication, the launcher activity of the manifest (or -Drun.activity=...), then every screen
 * it opens in turn; prints each view tree and writes app/target/screen.png (the last screen).
 * Not part of the normal test run (surefire excludes it); see README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            String name = System.getProperty("run.activity");
            // A missing or empty run.activity means the manifest's launch intent; otherwise the
            // named class in this package is opened.
            Intent intent = name == null || name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            Activity a = Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
            // At most five rounds. A screen that starts nothing ends the loop early; otherwise it
            // stops after the fifth print.
            for (int i = 0; i < 5; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                StandIn.waitForRequests(server);
                print(a);
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // built once.
                Intent next = Shadows.shadowOf(a).getNextStartedActivity();
                if (next == null) break;
                a = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
            }
            View root = a.getWindow().getDecorView();
            // The window size follows the @Config screen, 360x640 dp at xhdpi, that is about
            // 720x1280 pixels. NATIVE graphics mode makes draw paint real pixels.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("run.screenshot", "target/screen.png"));
            try (FileOutputStream fo = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
            }
            System.out.println("=== screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component. The launch intent and the setClassName intent both carry
        // one.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity a) {
        System.out.println("=== " + a.getApplication().getClass().getName() + " / " + a.getClass().getName() + " ===");
        dump(a.getWindow().getDecorView(), 0);
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry name, such as a generated one, prints as hex instead.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" #").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Sizes are pixels after layout; a view that was never laid out prints 0x0.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}

/*
 * Runs one activity with no assertions, for inspection. start() builds the activity, then pumps
 * the main looper and the started services for a settle period. It then walks the decor view to
 * print a tree and draws the same view into a PNG. print recurses depth-first and writes one
 * indented line per visible view.
 */
package com.welrovan.oreo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.welrovan.theme.store.StoreTesting;

import storeserver.StoreServer;

/**
 * The start command (see README): launches an activity of the manifest under Robolectric as
 * Android would (by default the launcher activity, else -Dactivity=<class>), lets the main looper
 * settle (running the services it starts), prints the visible view tree and writes
 * target/screens/<Activity>.png. The store server stand-in serves stubs/store-data meanwhile.
 * The default test run skips it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the store server stand-in on a free loopback port, and the app's setting pointed at it
        StoreServer server = StoreTesting.serve(new File(System.getProperty("basedir", "."), "stubs/store-data"));
        String name = System.getProperty("activity", "");
        Intent intent;
        // With no activity property, the package manager's launcher intent is used, and its
        // component supplies the class name.
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest declares no launcher activity");
            }
            name = intent.getComponent().getClassName();
        } else {
            // A named class gets an ACTION_MAIN intent aimed at it. Class.forName then has to find
            // that class, and asSubclass requires it to be an Activity.
            intent = new Intent(Intent.ACTION_MAIN).setClassName(context, name);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // The settle property gives milliseconds, 3000 by default. Each round idles the looper,
        // runs started services and sleeps 50 ms so background threads can post work.
        long end = System.currentTimeMillis() + Long.getLong("settle", 3000L);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            StoreTesting.runStartedServices();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder(name).append('\n');
        print(root, "", tree);
        System.out.println(tree);

        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        // The bitmap takes the decor view's laid-out size, so the PNG matches what was measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        // Stopped only after the screenshot, so requests made while drawing still reach the
        // server.
        server.stop();
    }

    /**
     * A GONE view returns before anything is written, so its whole subtree is left out. INVISIBLE
     * views are still listed with a marker, along with their children.
     */
    private static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Prints the id's entry name, such as "title". Ids with no resource entry fall
                // back to their number.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        // Text is printed only when non-empty, so empty TextViews show only their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() == View.INVISIBLE) {
            out.append(" (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}

/*
 * Resolves the launcher activity from the launch intent and starts it with Robolectric. It then
 * polls getData's static adslistold for the load the activity begins, prints what arrived, drains
 * the main looper, and rasterizes the decor view into a PNG through native graphics. A failed or
 * slow load doesn't fail the run; it only prints zero entries.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixsavo.dvd.universal.remotecontrol.moreapp.getData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README), not a test: HomeActivity from the manifest's launcher intent, the
 * more-app data from the server that api.base.url names, and a PNG of the screen in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Null when the manifest has no launcher activity; the next line then throws
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // At most 50 × 100 ms = 5 s, stopping at the first non-empty list.
        for (int i = 0; i < 50 && getData.adslistold.isEmpty(); i++) {
            Thread.sleep(100);
        }
        System.out.println("more-app entries loaded from " + System.getProperty("api.base.url") + ": "
                + getData.adslistold.size() + ", banner unit: " + getData.admob_banner);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Sizes come from the last layout; a view never laid out gives 0, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; target/ must already exist, or FileOutputStream
        // throws.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }
}

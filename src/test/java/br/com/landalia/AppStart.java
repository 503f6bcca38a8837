/*
 * Boots the app under Robolectric on a fixed 360 by 640 dp xhdpi screen, with the main looper
 * paused so simulated time moves only when the code idles it. Before launch it marks the network
 * as up. It then follows the chain of activities, letting each run ten simulated seconds. The last
 * screen reached has its visible texts printed, and its decor view is drawn into a PNG file.
 */
package br.com.landalia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test; it asserts nothing): starts the app from its launcher
 * intent, follows the screens it opens, prints the texts the last one shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * The method is a JUnit test only so that the Robolectric runner builds the application and
     * its shadows before the method runs.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every network callback the app registered at startup gets onAvailable, so the app sees
        // itself online before the first screen opens.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers MAIN/LAUNCHER for this package becomes the entry point,
        // and get(0) throws if the manifest declares none.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = null;
        Intent next = launch;
        // Each pass starts one screen and takes at most one intent from the queue, so the walk
        // stops at the first screen that opens nothing further.
        while (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Twenty steps of 500 ms move the clock 10 s, so delayed posts such as a splash timer
            // fire before the queue is checked.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        // The loop body always runs at least once, since next starts as the launch intent, so
        // activity is never null here.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppTestCase.texts(root)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // The bitmap takes the laid-out size of the decor view; at xhdpi, 2 px per dp, the 360 dp
        // width gives 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream cannot be opened.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}

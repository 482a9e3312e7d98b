/*
 * Runs the app the way a launcher tap would and follows it until it settles. It resolves the
 * launch intent, builds each named activity through Robolectric's full lifecycle, then idles the
 * main looper every 50 ms to catch the next screen that one starts. The whole chain gets 30
 * seconds and each screen 5 quiet seconds, so the last screen that forwards nowhere is the one
 * drawn into the PNG and reported.
 */
package com.jalretra.subscriber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The start command's host (README): unless -Dsubscriber.api names a server, serves the sample
 * data from stubs/data, launches the app's MAIN/LAUNCHER activity, starts each screen the app asks
 * for until it settles, then prints the screen shown and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        if (System.getProperty("subscriber.api") == null) {
            System.setProperty("subscriber.api", StubServer.start(0, new File("stubs/data")).url());
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        for (long end = System.currentTimeMillis() + 30000; intent != null && System.currentTimeMillis() < end; ) {
            // setup() runs create, start, postCreate, resume and visible, so the window is
            // attached and laid out by the time it is drawn below.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Each pass runs the main looper's due tasks, then sleeps 50 ms so background work
            // such as a server reply can post back; the first intent found ends the wait.
            for (long quiet = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < quiet; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + activity.getClass().getName() + " (target/screen.png)");
    }
}

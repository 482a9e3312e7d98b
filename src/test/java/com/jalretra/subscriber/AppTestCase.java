/*
 * Base class for the app's Robolectric tests. setUpApp starts a StubServer on stubs/data, points
 * the app at it, clears static ad, offer and MainActivity state left by earlier tests, and commits
 * preferences before any screen launches. The helpers launch activities, step the main looper
 * until a condition holds, click views, fake offline mode and installed packages, and post forms
 * straight to the server's API to seed or inspect server data. stopServer ends each test's server.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Each test gets its own server on the sample data, "data" pointing at it (as the splash stores
 * it), no interstitial in the way (FullscreenType 3) and the app's static state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected PrefsHelper prefs;
    protected Context context;

    @Before
    public void setUpApp() throws IOException {
        server = StubServer.start(0, new File("stubs/data"));
        // The system property and the "data" preference both carry this test's server URL, and
        // both are set before any screen is built.
        System.setProperty("subscriber.api", server.url());
        // Static fields outlive a single test in the same JVM, so leftovers from an earlier test
        // are cleared here.
        BaseAdActivity.interstitialAd = null;
        BaseAdActivity.facebookInterstitialAd = null;
        AppConstants.offerList = new ArrayList<>();
        MainActivity.instance = null;
        context = RuntimeEnvironment.getApplication();
        prefs = new PrefsHelper(context);
        // putString2 and putInt2 commit, so these values are stored before a launch reads them.
        prefs.putString2("data", server.url());
        prefs.putInt2(AdsConfiguration.FullscreenType, 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the returned screen is fully shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(context, screen));
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time, until done holds (10 s at most).
     */
    protected static void waitFor(String what, BooleanSupplier done) {
        // The wall-clock limit bounds the real time spent waiting for server replies on other
        // threads. idleFor advances the looper's fake clock so that delayed posts fire, and the 5
        // ms sleep gives those threads time to post their results.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it finds, so the wait ends on the first started activity and
        // returns it; getNextStartedActivity consumes each intent, so earlier calls' intents are
        // not seen again.
        waitFor("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main looper before the test
        // checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void goOffline() {
        // Clears the shadowed active network, so checks that read it find no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, so getPackageInfo finds it
        // instead of throwing.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Posts a form to the server's API as the app does, and returns its JSON reply.
     */
    protected String api(String call, String form) throws IOException {
        // setDoOutput(true) turns the request into a POST once the output stream is opened.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + StubServer.API + call).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body would throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /**
     * Registers a user whose username is name, as HomeScreen does.
     */
    protected void register(String name) throws IOException {
        // Values are not URL-encoded, so name must need no escaping; register("erin") posts
        // uuid=<server url>/channel/erin with name and username both erin.
        api("Users/RagisterUser", "uuid=" + server.url() + "/channel/" + name + "&name=" + name + "&username=" + name + "&image=x&token=0");
    }

    protected static boolean shown(View view) {
        // Checks only this view's own visibility flag, not that of its parents.
        return view.getVisibility() == View.VISIBLE;
    }
}

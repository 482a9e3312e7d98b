/*
 * Covers the splash screen's startup. It fetches the ad configuration from the server named by the
 * subscriber.api property, stores that address and the settings in preferences, then forwards to
 * sign-in or, when logged in, to HomeScreen. The tests vary the source: the sample config, no
 * network (defaults after three seconds), a non-JSON page and a refused connection (defaults). A
 * fourth config asks to redirect users to another app, which holds the splash on a panel instead
 * of forwarding.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.jalretra.subscriber.activity.HomeScreen;
import com.jalretra.subscriber.activity.SplashActivity;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;

import server.StubServer;

public class SplashActivityTest extends AppTestCase {

    private SplashActivity launchFromLauncher() {
        // The manifest's launcher entry must resolve to SplashActivity, so each test starts where
        // a device launch would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return launch(SplashActivity.class, intent);
    }

    @Test
    public void launchStoresTheConfigAndOpensSignIn() throws Exception {
        // Cleared first, so the stored address checked below can only have been written by this
        // launch.
        prefs.putString2("data", "");
        SplashActivity splash = launchFromLauncher();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(server.url(), prefs.getString("data"));
        // Values from the sample ads config; the -1 fallbacks make an unwritten key fail instead
        // of matching.
        assertEquals(0, prefs.getInt(AdsConfiguration.BannerType, -1));
        assertEquals(0, prefs.getInt(AdsConfiguration.FullscreenType, -1));
        assertEquals(3, prefs.getInt(AdsConfiguration.Priority, -1));
        assertTrue(prefs.getBoolean(AdsConfiguration.ShowOffer));
        assertEquals(20, prefs.getInt(AdsConfiguration.UserlistLimit, -1));
        assertEquals("market://details?id=com.example.sample", prefs.getString(AdsConfiguration.RedirectAppUrl));
    }

    @Test
    public void offlineWritesTheDefaultsAfterThreeSecondsAndOpensHomeWhenLoggedIn() throws Exception {
        goOffline();
        prefs.putBoolean2(AppConstants.isLoginKey, true);
        SplashActivity splash = launchFromLauncher();

        // At 2.9 s of idled clock nothing has started; the next 0.1 s reaches 3 s and the forward
        // appears, pinning the delay to three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeScreen.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Offline defaults give 2 for both ad types and 3 for priority, where the sample config
        // gave 0, 0 and 3.
        assertEquals(2, prefs.getInt(AdsConfiguration.BannerType, -1));
        assertEquals(2, prefs.getInt(AdsConfiguration.FullscreenType, -1));
        assertEquals(3, prefs.getInt(AdsConfiguration.Priority, -1));
    }

    @Test
    public void aFailedOrBadConfigWritesTheDefaults() throws Exception {
        // a page that is not JSON, then a server that refuses the connection
        for (String api : new String[] {server.url() + "/bad", "http://127.0.0.1:1"}) {
            System.setProperty("subscriber.api", api);
            // Seeding 0 means the expected 2 can only come from the fallback defaults, not from a
            // previous pass.
            prefs.putInt2(AdsConfiguration.BannerType, 0);
            SplashActivity splash = launchFromLauncher();

            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
            // The address is stored even when its config cannot be read.
            assertEquals(api, prefs.getString("data"));
            assertEquals(2, prefs.getInt(AdsConfiguration.BannerType, -1));
            assertEquals(2, prefs.getInt(AdsConfiguration.FullscreenType, -1));
            assertEquals(3, prefs.getInt(AdsConfiguration.Priority, -1));
        }
    }

    @Test
    public void redirectAppShowsThePanelAndDownloadOpensItsUrl() throws Exception {
        // A folder holding only youtube/ads.json gives a server whose config turns on the
        // redirect.
        File folder = Files.createTempDirectory("redirect").toFile();
        new File(folder, "youtube").mkdir();
        String config = "{\"RedirectApp\":true,\"RedirectAppName\":\"Other\",\"RedirectAppDescription\":\"Move here\","
                + "\"RedirectAppUrl\":\"market://details?id=com.example.other\"}";
        Files.write(new File(folder, "youtube/ads.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        // Its own server, stopped in finally so its port is freed even when an assertion fails.
        StubServer redirecting = StubServer.start(0, folder);
        System.setProperty("subscriber.api", redirecting.url());
        try {
            SplashActivity splash = launchFromLauncher();
            // The panel appears once the config arrives, so it is polled for; while it shows, no
            // screen is started.
            waitFor("the redirect panel", () -> shown(splash.findViewById(R.id.redirectlLayout)));

            assertTrue(shown(splash.findViewById(R.id.btnDownload)));
            assertEquals("Other", ((TextView) splash.findViewById(R.id.txtAppName)).getText().toString());
            assertEquals("Move here", ((TextView) splash.findViewById(R.id.txtDescription)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());

            // A store app is registered for this exact view intent so the download click has an
            // activity to resolve to.
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.other"));
            ResolveInfo storeApp = new ResolveInfo();
            storeApp.activityInfo = new ActivityInfo();
            storeApp.activityInfo.packageName = "com.example.store";
            storeApp.activityInfo.name = "Store";
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(store, storeApp);
            click(splash, R.id.btnDownload);
            assertEquals(store.getData(), shadowOf(splash).getNextStartedActivity().getData());
        } finally {
            redirecting.stop();
        }
    }
}

/*
 * Covers HomeScreen and PrivacyPolicy against the stub server. Launching with a channel link
 * registers the user, fills the header and stores the login state. An offline launch shows a
 * dialog whose button closes the app. The drawer's entries start the share, rate and privacy
 * screens, and logout clears the login flag and returns to MainActivity. The policy page loads
 * from the server.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretra.subscriber.activity.HomeScreen;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.screen.PrivacyPolicy;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTestCase {

    @Test
    public void homeFillsTheHeaderAndRegistersTheChannel() throws Exception {
        // ShowOffer and FullscreenType 1 are committed before launch, so the offer button shows
        // and a Google interstitial loads, as the last two assertions check.
        prefs.putBoolean2(AdsConfiguration.ShowOffer, true);
        prefs.putInt2(AdsConfiguration.FullscreenType, 1);
        String channel = server.url() + "/channel/bob";
        HomeScreen home = launch(HomeScreen.class, new Intent(context, HomeScreen.class).putExtra(AppConstants.channelLinkKey, channel));

        // The login flag is set only after registration completes, so the test waits on it before
        // checking the header and the stored values.
        waitFor("the login flag", () -> prefs.getBoolean(AppConstants.isLoginKey));
        assertEquals("bob", ((TextView) home.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("bob", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals(channel, prefs.getString(AppConstants.channelLinkKey));
        assertEquals("bob", prefs.getString(AppConstants.userNameKey));
        // The query uses an unrelated uuid, and the reply must list the new user with the channel
        // link as its uuid.
        assertTrue(api("Users/GetUserList", "uuid=x").contains("\"uuid\":\"" + channel + "\""));
        assertTrue(shown(home.findViewById(R.id.btnOfferWall)));
        assertTrue(BaseAdActivity.interstitialAd.isLoaded());
    }

    @Test
    public void offlineHomeShowsTheNoInternetDialogWhoseButtonClosesIt() {
        // Going offline before launch makes the check run during setup, so the dialog is already
        // the latest one.
        goOffline();
        HomeScreen home = launch(HomeScreen.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button both dismisses the dialog and finishes the screen.
        dialog.findViewById(R.id.btnCloseApp).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerOpensAndLeadsToShareRatePrivacyAndLogout() {
        // Committed as logged in, so logout has a true flag to clear.
        prefs.putBoolean2(AppConstants.isLoginKey, true);
        HomeScreen home = launch(HomeScreen.class);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        click(home, R.id.btnDrawer);
        // The drawer's slide advances only through computeScroll, so without settle it would stay
        // part way open.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(home, R.id.btnHome);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        click(home, R.id.btnShareApp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT; its text is the share
        // message, then the store page for this package, then two newlines.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=" + home.getPackageName() + "\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate opens the store page as a view URI over http, unlike the https address in the share
        // text.
        click(home, R.id.btnRateApp);
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());

        click(home, R.id.btnPrivacyPolicy);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.btnLogout);
        // Logout asks first, and pressing the positive button confirms it.
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirmation run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean(AppConstants.isLoginKey));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsThePageFromTheServerAndGoesBack() {
        PrivacyPolicy policy = launch(PrivacyPolicy.class);
        // The WebView shadow records the last URL loaded, which must be the privacy page under the
        // stub server.
        assertEquals(server.url() + "/youtube/privacy.html", shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        click(policy, R.id.btnBack);
        assertTrue(policy.isFinishing());
    }

    /**
     * Plays the drawer's slide, frame by frame, as drawing would.
     */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms each give about one second of animation, enough for the slide to
        // finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}

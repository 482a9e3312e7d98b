/*
 * Checks BaseAdActivity's ad handling through RateAppActivity and HelpChannelLinkActivity. It
 * covers which banner network each BannerType picks and how type 0 alternates through the stored
 * BannerTurn. It also covers how the interstitial gate holds the first back press behind a loading
 * dialog, and which network loads next after a shown interstitial for each FullscreenType. Tests
 * commit preferences, call the load methods directly and advance the main looper. Two seconds of
 * looper time is enough for a shown ad to close the loading dialog.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.HelpChannelLinkActivity;
import com.jalretra.subscriber.screen.RateAppActivity;
import com.jalretra.subscriber.view.R;

import java.time.Duration;

import org.junit.Test;

public class BaseAdActivityTest extends AppTestCase {

    /**
     * Runs only tasks already due; delayed tasks need idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean facebookBanner(BaseAdActivity screen) {
        // The native banner counts as shown once its container holds any child view.
        return ((ViewGroup) screen.findViewById(R.id.native_banner_ad_container)).getChildCount() > 0;
    }

    private static boolean googleBanner(BaseAdActivity screen) {
        return shown(screen.findViewById(R.id.adView));
    }

    /**
     * BannerType is committed before launch, so the value is in place when the screen starts; the
     * idle lets the banner's posted work finish.
     */
    private RateAppActivity screenWithBanner(int bannerType) {
        prefs.putInt2(AdsConfiguration.BannerType, bannerType);
        RateAppActivity screen = launch(RateAppActivity.class);
        idle();
        return screen;
    }

    @Test
    public void bannerShowsAndTheInterstitialGateHoldsTheFirstClick() {
        RateAppActivity rate = screenWithBanner(2);
        // With BannerType 2, the native banner's title and call-to-action views are filled.
        assertEquals("Advertiser", ((TextView) rate.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open", ((TextView) rate.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        prefs.putInt2(AdsConfiguration.Priority, 1);
        HelpChannelLinkActivity help = launch(HelpChannelLinkActivity.class);
        help.loadGoogleInterstitial();
        idle();
        // The first back press is held: the screen stays open while the loading dialog shows.
        click(help, R.id.btnBack);
        assertFalse(help.isFinishing());
        assertTrue(help.loadingDialog.isShowing());
        // After two seconds of looper time the dialog has closed and adShown is set, so the second
        // back press finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(help.loadingDialog.isShowing());
        assertTrue(help.adShown);
        click(help, R.id.btnBack);
        assertTrue(help.isFinishing());
    }

    @Test
    public void bannerTypeChoosesTheNetwork() {
        // With type 0 the first banner is the Facebook one and BannerTurn then names Google;
        // another showBannerAd shows Google and turns BannerTurn back to Facebook.
        RateAppActivity alternating = screenWithBanner(0);
        assertTrue(facebookBanner(alternating));
        assertEquals(AdsConfiguration.Google, prefs.getString(AdsConfiguration.BannerTurn));
        alternating.showBannerAd();
        idle();
        assertTrue(googleBanner(alternating));
        assertEquals(AdsConfiguration.Facebook, prefs.getString(AdsConfiguration.BannerTurn));

        RateAppActivity google = screenWithBanner(1);
        assertTrue(googleBanner(google));
        assertFalse(facebookBanner(google));
        RateAppActivity facebook = screenWithBanner(2);
        assertTrue(facebookBanner(facebook));
        assertFalse(googleBanner(facebook));
        // A type outside 0 to 2, here 7, shows neither banner.
        RateAppActivity none = screenWithBanner(7);
        assertFalse(facebookBanner(none) || googleBanner(none));
    }

    @Test
    public void interstitialShowsOnceUntilTheNextBannerAndNeverWhenNoneIsLoaded() {
        prefs.putInt2(AdsConfiguration.Priority, 1);
        // Banner type 9 keeps banners out of the way; with no interstitial loaded, the gate
        // returns true at once and lets the caller go on.
        RateAppActivity screen = screenWithBanner(9);
        assertTrue(screen.showInterstitialIfReady());

        screen.loadFacebookInterstitial();
        idle();
        // Once an ad is loaded the gate returns false and starts showing it.
        assertFalse(screen.showInterstitialIfReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.adShown);
        // After the ad has shown, the gate returns true again without building a loading dialog,
        // because the ad does not show again until another banner.
        assertTrue(screen.showInterstitialIfReady());
        assertNull(screen.loadingDialog);
    }

    @Test
    public void theNextInterstitialFollowsFullscreenType() {
        RateAppActivity screen = screenWithBanner(9);
        prefs.putInt2(AdsConfiguration.Priority, 1);
        // after a Google ad: 0 and 2 load Facebook, 1 Google
        for (int type = 0; type <= 2; type++) {
            prefs.putInt2(AdsConfiguration.FullscreenType, type);
            // Clearing the other network's ad lets the assertions tell whether a new one was
            // loaded.
            BaseAdActivity.facebookInterstitialAd = null;
            screen.loadGoogleInterstitial();
            idle();
            // Kept so a later reference comparison can tell whether a fresh Google ad replaced it.
            InterstitialAd shown = BaseAdActivity.interstitialAd;
            // Showing a banner re-arms the gate, so the loaded interstitial shows on the next
            // call.
            screen.showBannerAd();
            screen.showInterstitialIfReady();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            idle();
            // Compares references, so a reload into a new object counts even when the old one was
            // already loaded; with type 1 the Google field changes and Facebook stays null.
            assertEquals(type == 1, BaseAdActivity.interstitialAd != shown);
            assertEquals(type != 1, BaseAdActivity.facebookInterstitialAd != null);
        }
        // after a Facebook ad: 0 and 1 load Google, 2 Facebook
        for (int type = 0; type <= 2; type++) {
            prefs.putInt2(AdsConfiguration.FullscreenType, type);
            BaseAdActivity.interstitialAd = null;
            screen.loadFacebookInterstitial();
            idle();
            com.facebook.ads.InterstitialAd shown = BaseAdActivity.facebookInterstitialAd;
            screen.showBannerAd();
            screen.showInterstitialIfReady();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            idle();
            assertEquals(type != 2, BaseAdActivity.interstitialAd != null);
            // Only type 2 replaces the Facebook object; with 0 and 1 the shown object stays in the
            // field while Google loads.
            if (type == 2) assertNotSame(shown, BaseAdActivity.facebookInterstitialAd);
            else assertSame(shown, BaseAdActivity.facebookInterstitialAd);
        }
    }
}

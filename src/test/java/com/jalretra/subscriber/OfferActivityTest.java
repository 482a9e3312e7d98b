/*
 * Walks the offer flow. The offer wall lists the server's offers, and a row click opens
 * OfferDetails with that row's position. That screen copies the search term, checks that the
 * offered app is installed and confirms through a dialog before moving on to RateAppActivity.
 * openSecondOffer is shared so each details test starts from the intent a real click produces.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalretra.subscriber.activity.OfferActivity;
import com.jalretra.subscriber.activity.OfferDetails;
import com.jalretra.subscriber.screen.RateAppActivity;
import com.jalretra.subscriber.view.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OfferActivityTest extends AppTestCase {

    /**
     * Opens the offer wall, waits for the offers and clicks the second row.
     */
    private Intent openSecondOffer() {
        OfferActivity wall = launch(OfferActivity.class);
        ListView list = wall.findViewById(R.id.listView);
        // The adapter fills asynchronously, so the count is polled; the test expects exactly two
        // offers.
        waitFor("the offers", () -> list.getAdapter().getCount() == 2);
        // A null convertView makes the adapter inflate a fresh row for position 1, the second
        // offer.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Sample Timer", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("4.2", ((TextView) row.findViewById(R.id.txtRating)).getText().toString());
        assertEquals("Get free 30 Subscribers", ((TextView) row.findViewById(R.id.txtFollower)).getText().toString());
        row.performClick();
        return shadowOf(wall).getNextStartedActivity();
    }

    @Test
    public void offerWallListsTheServersOffersAndOpensTheChosenOne() {
        Intent details = openSecondOffer();
        assertEquals(OfferDetails.class.getName(), details.getComponent().getClassName());
        // POSITION is the zero-based row index; the -1 default would show the extra missing.
        assertEquals(1, details.getIntExtra("POSITION", -1));
    }

    @Test
    public void offerDetailsCopiesTheSearchNameAndConfirmsAnInstalledApp() {
        // Built from the intent the wall produced, so the details screen reads the same POSITION a
        // real click sends.
        OfferDetails offer = launch(OfferDetails.class, openSecondOffer());
        assertEquals("Sample Timer", ((TextView) offer.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Write a short review.", ((TextView) offer.findViewById(R.id.txtRateNote)).getText().toString());

        click(offer, R.id.layoutCopy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the offer's search term, which differs from its display name.
        assertEquals("sample timer app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With the offer's package installed, Next opens an account dialog whose confirm button
        // moves on to rating.
        install("com.example.timer");
        click(offer, R.id.btnNext);
        Dialog account = ShadowDialog.getLatestDialog();
        account.findViewById(R.id.btnConfirmAccount).performClick();
        assertEquals(RateAppActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextNeedsTheNetworkAndTheInstalledApp() {
        OfferDetails offer = launch(OfferDetails.class, openSecondOffer());
        click(offer, R.id.btnNext);
        assertEquals("Please follow above steps to get follower.", ShadowToast.getTextOfLatestToast());

        // Offline, even with the app installed, Next shows a dialog with a visible close-app
        // button.
        goOffline();
        install("com.example.timer");
        click(offer, R.id.btnNext);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnCloseApp).isShown());
    }

    @Test
    public void rateAppOpensTheStoreListingAndGoesBack() {
        RateAppActivity rate = launch(RateAppActivity.class);
        click(rate, R.id.btnRateApp);
        assertEquals("http://play.google.com/store/apps/details?id=" + rate.getPackageName(),
                shadowOf(rate).getNextStartedActivity().getDataString());
        click(rate, R.id.btnBack);
        assertTrue(rate.isFinishing());
    }
}

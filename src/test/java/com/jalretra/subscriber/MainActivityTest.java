/*
 * Exercises the sign-in screen against AppTestCase's server: pasting and submitting a channel
 * link, the storage-permission request that comes before any lookup, and the toasts for blank or
 * malformed links on both the channel and video screens. signInScreen grants storage first, while
 * the permission test launches without it to see the request.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.jalretra.subscriber.activity.AddVideoURL;
import com.jalretra.subscriber.activity.HomeScreen;
import com.jalretra.subscriber.screen.HelpChannelLinkActivity;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

    /**
     * Granting storage first lets a click on the lookup button go straight to the channel fetch
     * instead of stopping at the permission request.
     */
    private MainActivity signInScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(MainActivity.class);
    }

    @Test
    public void pastedChannelLinkOpensHomeWithTheChannelDetails() {
        MainActivity screen = signInScreen();
        // For a path like /channel/alice the server returns a page whose og:title is the last
        // segment, alice, and whose og:description is "A channel: alice", which the HomeScreen
        // extras below must carry.
        String channel = server.url() + "/channel/alice";
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", channel));
        click(screen, R.id.btnPaste);
        assertEquals(channel, ((EditText) screen.findViewById(R.id.etUserName)).getText().toString());

        click(screen, R.id.btnGetUserDeatil);
        Intent home = nextStarted(screen);
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals("alice", home.getStringExtra(AppConstants.titlesKey));
        assertEquals("A channel: alice", home.getStringExtra(AppConstants.descriptionKey));
        // og:image always points at /youtube/image.png on the same server, whatever the channel.
        assertEquals(server.url() + "/youtube/image.png", home.getStringExtra(AppConstants.imageKey));
        assertEquals(channel, home.getStringExtra(AppConstants.channelLinkKey));
        // waitFor polls until the screen reports finishing rather than checking once.
        waitFor("the screen to finish", screen::isFinishing);

        MainActivity again = launch(MainActivity.class);
        click(again, R.id.btnGetLinkHelp);
        assertEquals(HelpChannelLinkActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Starting an activity under Robolectric only records the intent, so the help screen is
        // built directly to check that its back button finishes it.
        HelpChannelLinkActivity help = launch(HelpChannelLinkActivity.class);
        click(help, R.id.btnBack);
        assertTrue(help.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedBeforeAnythingElse() {
        MainActivity screen = launch(MainActivity.class);
        ((EditText) screen.findViewById(R.id.etUserName)).setText(server.url() + "/channel/alice");
        click(screen, R.id.btnGetUserDeatil);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowToast.getLatestToast());
        // Robolectric records the permission request as a started activity with this action; the
        // empty queue after it shows the click started nothing else.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a denial is asked again only while the platform would still show the request
        Object request = shadowOf(screen).getLastRequestedPermission();
        // With no rationale to show, the denial leaves the same request object in place, so no new
        // request was made.
        screen.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
        // Once the package manager says a rationale should be shown, the same denial yields a
        // fresh request.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        screen.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertNotSame(request, shadowOf(screen).getLastRequestedPermission());

        // The grant goes on the application before the callback, so a check the screen makes on
        // receiving the result finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        screen.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeScreen.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void blankAndInvalidLinksAreRejectedWithAToast() {
        MainActivity screen = signInScreen();
        for (String link : new String[] {"  ", "not a link"}) {
            // Reset each round so the second link cannot pass on the first link's toast.
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.etUserName)).setText(link);
            click(screen, R.id.btnGetUserDeatil);
            assertEquals("Enter Youtube Channel URL.", ShadowToast.getTextOfLatestToast());
        }
        AddVideoURL video = launch(AddVideoURL.class);
        ((EditText) video.findViewById(R.id.etVideoURL)).setText("not a link");
        click(video, R.id.btnContinue);
        assertEquals("Enter Youtube Video URL.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(video).getNextStartedActivity());
    }
}

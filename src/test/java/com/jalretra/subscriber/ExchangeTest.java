/*
 * Runs the subscribe and video-view exchanges end to end against the stub server. Helpers register
 * users through the API, store the current user's channel link and username, and launch
 * TrandingUserActivity or VideoViewActivity until the list shows one row. Tests tap rows and
 * expect the external intent each tap starts, then press next to see RateAppActivity start and the
 * server record the result, or to see a toast refuse. The last test checks that every request path
 * closes the progress dialog whether the server answers with an error status or is gone.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretra.subscriber.activity.AddVideoURL;
import com.jalretra.subscriber.screen.HelpVideoLinkActivity;
import com.jalretra.subscriber.screen.RateAppActivity;
import com.jalretra.subscriber.screen.TrandingUserActivity;
import com.jalretra.subscriber.screen.VideoViewActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The subscriber and video-view exchanges, through the server.
 */
public class ExchangeTest extends AppTestCase {

    /**
     * Signs the current user in as name, as HomeScreen does.
     */
    private void signInAs(String name) throws Exception {
        register(name);
        // putString writes in the background, but the screen reads the same cached preferences
        // instance, so the launch right after still sees these values.
        prefs.putString(AppConstants.channelLinkKey, server.url() + "/channel/" + name);
        prefs.putString(AppConstants.userNameKey, name);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // A row's holder exists only after layout has placed it, so this waits instead of reading
        // it at once.
        waitFor("row " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0];
    }

    private TrandingUserActivity usersOf(String name) throws Exception {
        // Two users are registered, and the list must hold exactly one row naming the other user,
        // so the signed-in user is not listed.
        register("carol");
        signInAs(name);
        // With the YouTube package installed, the follow tap's intent is aimed at that package, as
        // the first test checks.
        install("com.google.android.youtube");
        TrandingUserActivity users = launch(TrandingUserActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        waitFor("the user list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("carol", ((TextView) row(list, 0).itemView.findViewById(R.id.txtName)).getText().toString());
        return users;
    }

    @Test
    public void subscribingToEveryListedUserCompletesTheTask() throws Exception {
        TrandingUserActivity users = usersOf("dave");
        // Tapping follow starts a view intent on the other user's channel link.
        row(users.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.layFollow).performClick();
        Intent channel = nextStarted(users);
        assertEquals(server.url() + "/channel/carol", channel.getDataString());
        assertEquals("com.google.android.youtube", channel.getPackage());

        // With the only row done, next starts RateAppActivity and finishes the list screen.
        click(users, R.id.btnNext);
        assertEquals(RateAppActivity.class.getName(), nextStarted(users).getComponent().getClassName());
        assertTrue(users.isFinishing());
    }

    @Test
    public void pastedVideoLinkOpensTheVideoScreenWithItsDetails() {
        AddVideoURL add = launch(AddVideoURL.class, new Intent(context, AddVideoURL.class).putExtra(AppConstants.typeKey, AppConstants.viewType));
        String video = server.url() + "/watch?v=v1";
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", video));
        click(add, R.id.btnPaste);
        click(add, R.id.btnContinue);
        Intent views = nextStarted(add);
        assertEquals(VideoViewActivity.class.getName(), views.getComponent().getClassName());
        assertEquals(video, views.getStringExtra(AppConstants.videoIdKey));
        assertEquals("Video v1", views.getStringExtra(AppConstants.titlesKey));
        assertEquals(server.url() + "/youtube/image.png", views.getStringExtra(AppConstants.imageKey));
        assertEquals(AppConstants.viewType, views.getStringExtra(AppConstants.typeKey));

        // The help button's intent is only recorded, not run, so the help screen is launched
        // separately to test its back button.
        click(add, R.id.btnGetLinkHelp);
        assertEquals(HelpVideoLinkActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        HelpVideoLinkActivity help = launch(HelpVideoLinkActivity.class);
        click(help, R.id.btnBack);
        assertTrue(help.isFinishing());
    }

    private VideoViewActivity videosOf(String name) throws Exception {
        register("erin");
        // Seeds one video by the other user with count 0 before the viewer signs in, so the
        // viewer's list has exactly that row.
        api("Video/AddVideo", "userid=erin&videoid=" + server.url() + "/watch?v=e1&image=x&count=0");
        signInAs(name);
        // The extras carry the viewer's own video link, built from the name, and an image.
        VideoViewActivity videos = launch(VideoViewActivity.class, new Intent(context, VideoViewActivity.class)
                .putExtra(AppConstants.typeKey, AppConstants.viewType)
                .putExtra(AppConstants.videoIdKey, server.url() + "/watch?v=" + name)
                .putExtra(AppConstants.imageKey, server.url() + "/youtube/image.png"));
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        waitFor("the video list", () -> list.getAdapter().getItemCount() == 1);
        return videos;
    }

    @Test
    public void viewingEveryListedVideoAddsTheUsersVideo() throws Exception {
        VideoViewActivity videos = videosOf("frank");
        TextView view = row(videos.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.btnLikeVideo);
        // In view mode the row's button reads View Video, and tapping it opens the seeded video's
        // link.
        assertEquals("View Video", view.getText().toString());
        view.performClick();
        assertEquals(server.url() + "/watch?v=e1", nextStarted(videos).getDataString());

        // Once every row has been viewed, add starts RateAppActivity, and the seeded user's list
        // queried with type=1 now holds an entry linked to the viewer.
        click(videos, R.id.btnAddVideo);
        assertEquals(RateAppActivity.class.getName(), nextStarted(videos).getComponent().getClassName());
        assertTrue(api("Video/GetVideoList", "userid=erin&type=1").contains("\"linktouserid\":\"frank\""));
    }

    @Test
    public void nextWithARowNotDoneShowsAToastAndCallsNothing() throws Exception {
        TrandingUserActivity users = usersOf("gina");
        // With a row not done, next only shows a toast and starts nothing.
        click(users, R.id.btnNext);
        assertEquals("Please Subscribe Every User.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(users).getNextStartedActivity());

        VideoViewActivity videos = videosOf("hank");
        click(videos, R.id.btnAddVideo);
        assertEquals("Please Like All Video.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(videos).getNextStartedActivity());
        // The empty data array shows that nothing was added on the server.
        assertTrue(api("Video/GetVideoList", "userid=erin&type=1").contains("\"data\":[]"));
    }

    @Test
    public void theServersRefusalIsShownAsAToast() throws Exception {
        VideoViewActivity videos = videosOf("ivan");
        // The stored username is switched after launch to one the server never registered, so the
        // add request is refused.
        prefs.putString(AppConstants.userNameKey, "nobody");
        row(videos.findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.btnLikeVideo).performClick();
        // Consumes the view intent, so the later null check sees only what add might start.
        nextStarted(videos);
        click(videos, R.id.btnAddVideo);
        // The reply comes back after the click returns, so the test waits for the toast showing
        // the server's message.
        waitFor("the server's message", () -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(videos).getNextStartedActivity());
    }

    private static void progressDialogCloses() {
        // Captured before the wait, so the check follows the dialog opened by the last call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("the progress dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void anErrorStatusOrAFailedRequestClosesTheProgressDialog() {
        // an address whose API answers 404, then no server at all
        for (String data : new String[] {server.url() + "/youtube/none", null}) {
            // The second pass keeps the address stored in the first, so its requests go to the
            // same path with no server behind it.
            if (data == null) server.stop();
            else prefs.putString2("data", data);
            // Each launch and each direct call opens the progress dialog and is waited on in turn,
            // so any path that never closes the dialog times the test out.
            TrandingUserActivity users = launch(TrandingUserActivity.class);
            progressDialogCloses();
            VideoViewActivity videos = launch(VideoViewActivity.class);
            progressDialogCloses();
            users.subscribeSingleUser(users, "carol", server.url() + "/channel/carol");
            progressDialogCloses();
            videos.viewVideo(videos, server.url() + "/watch?v=e1", "erin");
            progressDialogCloses();
            users.completeTask(users, users, 1);
            progressDialogCloses();
            videos.addVideo(videos, server.url() + "/watch?v=e2", "x", 1);
            progressDialogCloses();
        }
    }
}

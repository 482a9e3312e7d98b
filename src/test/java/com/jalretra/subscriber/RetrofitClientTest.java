/*
 * Checks the app's Retrofit client against AppTestCase's server. The base URL is the stored server
 * address plus the API path. Register and user-list calls round-trip through the server's
 * in-memory user store. The remaining endpoints are only built, not sent, to confirm their
 * relative paths. A second test shows that a stored address which is not a URL makes getClient
 * throw.
 */
package com.jalretra.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.model.TrendingUserList;
import com.jalretra.subscriber.retrofit.APIService;
import com.jalretra.subscriber.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import retrofit2.Retrofit;

public class RetrofitClientTest extends AppTestCase {

    @Test
    public void clientPostsUnderTheApiPathAndParsesTheReplies() throws Exception {
        Retrofit retrofit = RetrofitClient.getClient(context);
        // The stored server address plus the fixed API path; it ends in a slash, which Retrofit
        // requires of a base URL.
        String base = server.url() + "/tiktok/booster/boostertik/index.php/api/";
        assertEquals(base, retrofit.baseUrl().toString());
        APIService api = retrofit.create(APIService.class);

        Map<String, String> user = new HashMap<>();
        user.put("uuid", server.url() + "/channel/zoe");
        user.put("name", "Zoe");
        user.put("username", "zoe");
        RegistationUser registered = api.registor(user).execute().body();
        assertTrue(registered.getStatus());
        assertEquals("User registered", registered.getMassage());
        TrendingUserList users = api.trendinglist(user).execute().body();
        assertEquals("zoe", users.getData().get(0).getUserid());
        assertEquals("Zoe", users.getData().get(0).getName());
        // Without uuid the server replies with status false, this message and an empty data list.
        user.remove("uuid");
        assertEquals("uuid is required", api.trendinglist(user).execute().body().getMassage());

        // the calls no screen makes still build valid requests
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{}");
        assertEquals(base + "follow", api.follow(json).request().url().toString());
        assertEquals(base + "video/like-comment", api.likeVideo(json).request().url().toString());
        assertEquals(base + "video/like-comment", api.commentVideo(json).request().url().toString());
        assertEquals(base + "video", api.addCommentVideo(json).request().url().toString());
        assertEquals(base + "video", api.addLikeVideo(json).request().url().toString());
        assertEquals(base + "submit-task", api.submittask(json).request().url().toString());
        assertEquals(server.url() + "/list", api.trendinglist(server.url() + "/list", json).request().url().toString());
    }

    @Test
    public void aDataValueThatMakesNoUrlIsRefused() {
        // getClient builds its base URL from this stored value, and the message starting with it
        // shows that the value comes first, ahead of the API path.
        prefs.putString2("data", "no address");
        try {
            RetrofitClient.getClient(context);
            fail("expected the base URL to be refused");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Illegal URL: no address"));
        }
    }
}

package com.jalretra.subscriber.retrofit;

import b.aa;

import com.jalretra.subscriber.model.Registation;
import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.model.TrendingList;
import com.jalretra.subscriber.model.TrendingUserList;

import d.b.a_2;
import d.b.d_2;
import d.b.e;
import d.b.j;
import d.b.n;
import d.b.v;
import d.b_2;

import java.util.Map;

/**
 * API Services
 */
public interface APIService {

    /**
     * These paths are joined to the base URL built in RetrofitClient, which must end in "/". None
     * start with "/", so the base path is kept when they are joined.
     */
    String subscriberTask = "Users/allowUserForFollow";
    String follow = "follow";
    String video = "video";
    String registor = "Users/RagisterUser";
    String submittask = "submit-task";
    String addVideo = "Video/AddVideo";
    String videoView = "Video/GetVideoList";
    String tranding = "Users/GetUserList";
    String viewVideo = "Video/LikeVideo";
    String likecomment = "video/like-comment";
    String subscribe = "Users/followuser";


    /**
     * This is the only method with no path constant. Its address comes from the url argument.
     */
    @j(a = "Content-Type: application/json")
    @n
    b_2<TrendingList> trendinglist(@v String url, @a_2 aa body);

    @n(a = subscriberTask)
    @e
    b_2<RegistationUser> complateSubscriberTask(@d_2 Map<String, String> fields);

    @n(a = registor)
    @e
    b_2<RegistationUser> registor(@d_2 Map<String, String> fields);

    @j(a = "Content-Type: application/json")
    @n(a = follow)
    b_2<Registation> follow(@a_2 aa body);

    /**
     * likeVideo and commentVideo post to the same likecomment path and differ only in the body the
     * caller builds.
     */
    @j(a = "Content-Type: application/json")
    @n(a = likecomment)
    b_2<Registation> likeVideo(@a_2 aa body);

    @j(a = "Content-Type: application/json")
    @n(a = likecomment)
    b_2<Registation> commentVideo(@a_2 aa body);

    /**
     * addCommentVideo and addLikeVideo share the video path. As with the other JSON methods, the
     * Content-Type header is fixed to application/json.
     */
    @j(a = "Content-Type: application/json")
    @n(a = video)
    b_2<Registation> addCommentVideo(@a_2 aa body);

    @j(a = "Content-Type: application/json")
    @n(a = video)
    b_2<Registation> addLikeVideo(@a_2 aa body);

    @n(a = addVideo)
    @e
    b_2<RegistationUser> addVideo(@d_2 Map<String, String> fields);


    @j(a = "Content-Type: application/json")
    @n(a = submittask)
    b_2<Registation> submittask(@a_2 aa body);

    @e
    @n(a = videoView)
    b_2<TrendingUserList> getVideoList(@d_2 Map<String, String> fields);

    /**
     * This overloads trendinglist by parameter type: this one sends a field map to
     * Users/GetUserList, the one above a JSON body.
     */
    @e
    @n(a = tranding)
    b_2<TrendingUserList> trendinglist(@d_2 Map<String, String> fields);

    @e
    @n(a = viewVideo)
    b_2<RegistationUser> viewVideo(@d_2 Map<String, String> fields);


    @e
    @n(a = subscribe)
    b_2<RegistationUser> subscribeSingleUser(@d_2 Map<String, String> fields);

}

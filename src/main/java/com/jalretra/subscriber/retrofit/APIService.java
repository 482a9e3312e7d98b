/*
 * Declares the backend endpoints as one Retrofit interface, and every method becomes a POST. Paths
 * resolve against the base URL that RetrofitClient builds, and the caller executes or enqueues the
 * returned Call. Form-encoded methods take a map of field names to values. JSON methods take a
 * prepared RequestBody and set the Content-Type header themselves. The Gson converter parses each
 * reply into the model type named in the Call.
 */
package com.jalretra.subscriber.retrofit;

import okhttp3.RequestBody;

import com.jalretra.subscriber.model.Registation;
import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.model.TrendingList;
import com.jalretra.subscriber.model.TrendingUserList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

/**
 * API Services
 */
public interface APIService {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path instead
     * of replacing that path.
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


    @Headers("Content-Type: application/json")
    @POST
    Call<TrendingList> trendinglist(@Url String url, @Body RequestBody body);

    @POST(subscriberTask)
    @FormUrlEncoded
    Call<RegistationUser> complateSubscriberTask(@FieldMap Map<String, String> fields);

    @POST(registor)
    @FormUrlEncoded
    Call<RegistationUser> registor(@FieldMap Map<String, String> fields);

    @Headers("Content-Type: application/json")
    @POST(follow)
    Call<Registation> follow(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST(likecomment)
    Call<Registation> likeVideo(@Body RequestBody body);

    /**
     * This posts to the same path as likeVideo, so only the body tells the two requests apart.
     */
    @Headers("Content-Type: application/json")
    @POST(likecomment)
    Call<Registation> commentVideo(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST(video)
    Call<Registation> addCommentVideo(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST(video)
    Call<Registation> addLikeVideo(@Body RequestBody body);

    @POST(addVideo)
    @FormUrlEncoded
    Call<RegistationUser> addVideo(@FieldMap Map<String, String> fields);


    @Headers("Content-Type: application/json")
    @POST(submittask)
    Call<Registation> submittask(@Body RequestBody body);

    @FormUrlEncoded
    @POST(videoView)
    Call<TrendingUserList> getVideoList(@FieldMap Map<String, String> fields);

    /**
     * This overload of trendinglist sends form fields to a fixed path, while the JSON version
     * above needs a URL argument.
     */
    @FormUrlEncoded
    @POST(tranding)
    Call<TrendingUserList> trendinglist(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST(viewVideo)
    Call<RegistationUser> viewVideo(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST(subscribe)
    Call<RegistationUser> subscribeSingleUser(@FieldMap Map<String, String> fields);

}

/*
 * Builds a Retrofit client for the backend on each getClient call. An OkHttp interceptor retries a
 * request while no response is available, then buffers each response body into memory. The base
 * URL is the "data" preference with a fixed API path appended, and JSON is parsed by a lenient
 * Gson. The retry counter is static, so every client and thread shares it.
 */
package com.jalretra.subscriber.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretra.subscriber.utils.PrefsHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * With waitThreshold at 3000 ms, one request can sleep up to 10 × 3 s = 30 s across its
     * retries.
     */
    public static int maxLimit = 10;
    public static int waitThreshold = 3 * 1000;
    /**
     * Static, so concurrent requests read and reset the same counter.
     */
    public static int tryCount = 0;


    public static Retrofit getClient(final Context context) {

        final PrefsHelper prefs = new PrefsHelper(context);


        GsonBuilder builder = new GsonBuilder();
        // Lenient mode accepts JSON that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        builder.setLenient();
        Gson gson = builder.create();

        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        okhttp.interceptors().add(chain -> {
                    Request request = chain.request();
                    // The URL is rebuilt unchanged and the request copied, so the first attempt
                    // and every retry send the same request2.
                    HttpUrl url = request.url().newBuilder().build();
                    Request request2 = request.newBuilder().url(url).build();


                    Response response = chain.proceed(request2);

                    // Reset before each request's retry loop.
                    tryCount = 0;

                    // retry while no response is available
                    while (response == null && tryCount < maxLimit) {
                        tryCount++;

                        try {
                            Thread.sleep(waitThreshold);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // sendReqeust returns null both for a thrown exception and for a status
                        // that is not successful, so the loop goes on in either case.
                        response = sendReqeust(chain, request2);
                    }


                    try {

                        // rebuild the response with a freshly created body
                        ResponseBody responseBody = response.body();
                        // string() reads the whole body and closes the source. The response is
                        // therefore rebuilt with a new body holding the same text, so the
                        // converter can still read it. If any step throws, the original response
                        // is returned unchanged.
                        String body = responseBody.string();

                        Response.Builder responseBuilder = response.newBuilder();
                        responseBuilder.body(ResponseBody.create(responseBody.contentType(), body));
                        response = responseBuilder.build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return response;
                });

        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 100 seconds converts to 100000 ms, which passes both range checks and becomes the
        // connect timeout.
        long longTimeoutMillis = unit.toMillis(100L);
        if (longTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (longTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        okhttp.connectTimeout(longTimeoutMillis, TimeUnit.MILLISECONDS);

        TimeUnit millisUnit = TimeUnit.MILLISECONDS;
        if (millisUnit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 30000 ms, that is 30 s, passes the same checks and becomes the read timeout.
        long shortTimeoutMillis = millisUnit.toMillis(30000L);
        if (shortTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (shortTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        okhttp.readTimeout(shortTimeoutMillis, TimeUnit.MILLISECONDS);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The stored prefix is joined to a fixed path that ends in a slash.
        String baseUrl = prefs.getString("data")
                + "/tiktok/booster/boostertik/index.php/api/";
        HttpUrl parsedUrl = HttpUrl.parse(baseUrl);
        if (parsedUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat(String.valueOf(baseUrl)));
        }
        List<String> segments = parsedUrl.pathSegments();
        // Retrofit resolves relative endpoint paths against the base URL, so it must end in "/". A
        // trailing slash leaves an empty last path segment, and that is what this checks.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(parsedUrl)));
        }
        retrofitBuilder.baseUrl(parsedUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(okhttp.build());
        return retrofitBuilder.build();

    }


    /**
     * Makes one attempt for the retry loop and turns both kinds of failure, an exception or an
     * unsuccessful status, into null.
     */
    public static Response sendReqeust(Interceptor.Chain chain, Request request2) {
        Response response;

        try {
            response = chain.proceed(request2);
            // isSuccessful is true only for status codes 200 to 299.
            if (!response.isSuccessful()) {
                return null;
            }

        } catch (Exception ex) {

            return null;
        }

        return response;
    }


}

package com.jalretra.subscriber.retrofit;

import android.content.Context;

import b.ab;
import b.ac;
import b.e;
import b.s;
import b.t;
import b.w;
import b.z;

import com.google.a.b.a.l;
import com.google.a.f;
import com.google.a.g;
import com.google.a.u;
import com.jalretra.subscriber.utils.PrefsHelper;

import d.m;
import d.o;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Builds a new client on every call. The host comes from the "data" preference, so a changed
 * preference takes effect on the next call.
 */
public class RetrofitClient {

    /**
     * Up to maxLimit retries with waitThreshold ms between them: at most 10 waits of 3000 ms, 30 s
     * of sleeping per request.
     */
    public static int maxLimit = 10;
    public static int waitThreshold = 3 * 1000;
    /**
     * tryCount is static and reset per request, so requests running on several threads overwrite
     * each other's count.
     */
    public static int tryCount = 0;


    public static m getClient(final Context context) {

        final PrefsHelper prefs = new PrefsHelper(context);


        g builder = new g();
        builder.p = true;
        List<u> factories = new ArrayList<>();


        // Order matters: the first list is added reversed, the second as is, then any date
        // adapters last.
        factories.addAll(builder.e);
        Collections.reverse(factories);

        factories.addAll(builder.f);

        String datePattern = builder.h;
        int dateStyle = builder.i;
        int timeStyle = builder.j;
        com.google.a.a_2 dateAdapter;


        // A non-blank pattern wins over the style pair. A value of 2 in either style means no date
        // adapter is added. Date, Timestamp and java.sql.Date share one adapter.
        if (datePattern != null && !"".equals(datePattern.trim())) {
            dateAdapter = new com.google.a.a_2(datePattern);

            factories.add(l.a(com.google.a.c.a_2.a(Date.class), dateAdapter));
            factories.add(l.a(com.google.a.c.a_2.a(Timestamp.class), dateAdapter));
            factories.add(l.a(com.google.a.c.a_2.a(java.sql.Date.class), dateAdapter));
        } else if (dateStyle != 2 && timeStyle != 2) {
            dateAdapter = new com.google.a.a_2(dateStyle, timeStyle);

            factories.add(l.a(com.google.a.c.a_2.a(Date.class), dateAdapter));
            factories.add(l.a(com.google.a.c.a_2.a(Timestamp.class), dateAdapter));
            factories.add(l.a(com.google.a.c.a_2.a(java.sql.Date.class), dateAdapter));
        }

        f gson = new f(builder.a, builder.c, builder.d, builder.g, builder.k, builder.o, builder.m, builder.n, builder.p, builder.l, builder.b, factories);



        w.a_2 okhttp = new w.a_2();
        // Sends the request once, then retries only while no response has been obtained, up to
        // maxLimit times.
        okhttp.e.add((t) chain -> {
                    z request = chain.a();
                    s url = request.a.h().b();
                    z request2 = request.a().a(url).a();


                    ab response = chain.a(request2);

                    tryCount = 0;

                    // retry while no response is available
                    while (response == null && tryCount < maxLimit) {
                        tryCount++;

                        try {
                            // This sleep blocks the calling thread. An interrupt is only printed
                            // and the loop goes on.
                            Thread.sleep(waitThreshold);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // sendReqeust gives null both for exceptions and unsuccessful responses,
                        // so either one keeps the loop going.
                        response = sendReqeust(chain, request2);
                    }


                    try {

                        // rebuild the response with a freshly created body
                        ac responseBody = response.e;
                        // Reading the body consumes it, so the response is rebuilt with a new body
                        // holding the same text and media type. On failure the response is
                        // returned as it was.
                        String body = new String(responseBody.d(), responseBody.e().name());

                        ab.a_2 responseBuilder = response.b();
                        responseBuilder.g = ac.a(response.e.a(), body);
                        response = responseBuilder.a();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return response;
                });

        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 100 s is 100000 ms. It must fit in an int and be non-zero or construction throws.
        long longTimeoutMillis = unit.toMillis(100L);
        if (longTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (longTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        okhttp.x = (int) longTimeoutMillis;

        TimeUnit millisUnit = TimeUnit.MILLISECONDS;
        if (millisUnit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 30000 ms is 30 s, checked by the same two rules.
        long shortTimeoutMillis = millisUnit.toMillis(30000L);
        if (shortTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (shortTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        okhttp.w_2 = (int) shortTimeoutMillis;

        m.a_2 client1 = new m.a_2();
        // The prefix must parse as an absolute URL or an IllegalArgumentException is thrown. The
        // fixed suffix ends in "/", which the check below requires.
        String baseUrl = prefs.getString("data")
                + "/tiktok/booster/boostertik/index.php/api/";
        o.a(baseUrl, "baseUrl == null");
        s parsedUrl = s.e(baseUrl);
        if (parsedUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat(String.valueOf(baseUrl)));
        }
        o.a(parsedUrl, "baseUrl == null");
        List<String> segments = parsedUrl.d;
        // An empty last path segment means the URL ends with "/".
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(parsedUrl)));
        }
        client1.c = parsedUrl;
        d.a.a.a_2 converterFactory = new d.a.a.a_2(gson);
        client1.d_4.add(o.a(converterFactory, "factory == null"));
        client1.b = o.a((e.a_2) o.a(new w(okhttp, (byte) 0), "client == null"), "factory == null");
        if (client1.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        e.a_2 configuredFactory = client1.b;
        // The defaults apply only when nothing was set. The call factory is always set above.
        e.a_2 callFactory = configuredFactory == null ? new w() : configuredFactory;
        Executor configuredExecutor = client1.f;
        Executor callbackExecutor = configuredExecutor == null ? client1.a.b() : configuredExecutor;
        List callAdapterFactories = new ArrayList<>(client1.e);
        callAdapterFactories.add(client1.a.a(callbackExecutor));
        ArrayList converterFactories = new ArrayList<>(client1.d_4);
        return new m(callFactory, client1.c, converterFactories, callAdapterFactories, callbackExecutor, client1.g);

    }


    /**
     * Returns null on exception and on an unsuccessful response alike, so the caller cannot tell
     * them apart.
     */
    public static ab sendReqeust(t.a_2 chain, z request2) {
        ab response;

        try {
            response = chain.a(request2);
            if (!response.a()) {
                return null;
            }

        } catch (Exception ex) {

            return null;
        }

        return response;
    }


}

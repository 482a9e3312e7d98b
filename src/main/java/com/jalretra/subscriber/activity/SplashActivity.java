/*
 * Startup screen that fetches the ad configuration and then routes the user onward. It builds a
 * base address from the native getApi() value, passes it through AppConstants.decode, stores it
 * under "data", and requests a JSON file under that address. The response handler copies each JSON
 * field into PrefsHelper. If RedirectApp is set, the screen stays open and shows a redirect panel
 * whose button opens the stored URL. On no network, request failure or parse error, fixed defaults
 * are stored instead. In every case except the redirect panel and the offline toast, it opens
 * HomeScreen or MainActivity based on the login flag, then finishes.
 */
package com.jalretra.subscriber.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.PrefsHelper;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import org.json.JSONObject;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtAppName)
    CustomTextView txtAppName;
    @BindView(R.id.txtDescription)
    CustomTextView txtDescription;
    @BindView(R.id.btnDownload)
    CustomButton btnDownload;
    @BindView(R.id.redirectlLayout)
    LinearLayout redirectlLayout;


    /**
     * Created in onCreate before the request starts, because the response handler and the download
     * click both read and write it.
     */
    PrefsHelper storage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the window is
        // fullscreen from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        storage = new PrefsHelper(getApplicationContext());
        // getApi is backed by native-lib, which the static block loads when the class is
        // initialized, so it is ready before this call.
        String decoded = AppConstants.decode(getApi());
        StringBuilder builder = new StringBuilder();
        // keep every third character of the decoded value
        for (int i = 0; i < decoded.length(); i++) {
            // Keeps indices 0, 3, 6, …; a 7-character input such as "abcdefg" gives "adg".
            if (i % 3 == 0) {
                builder.append(decoded.charAt(i));
            }
        }
        // Stored under "data" so the request URL below can read it back from storage.
        storage.putString2("data", builder.toString());
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {

            AsyncHttpClient client = new AsyncHttpClient();
            client.setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
            // The timeout is in milliseconds: 20 seconds.
            client.setTimeout(20000);
            String entityUrl =  storage.getString("data") + "/youtube/ads.json";
            // The request is asynchronous; the splash screen stays up until one of
            // AdsResponseHandler's callbacks routes away or shows the redirect panel.
            client.get(entityUrl, new AdsResponseHandler());

        } else {
            // A Handler created here posts to this thread's looper; the 3000 ms delay keeps the
            // splash visible for 3 seconds before the defaults are stored and the next screen
            // opens.
            new Handler().postDelayed(() -> {
                Log.e(TAG, "setDefaultAds: ");
                // Offline defaults are banner 2, fullscreen 2 and priority 3, the same values the
                // failure and exception paths write.
                storage.putInt2(AdsConfiguration
                        .BannerType,2);
                storage.putInt2(AdsConfiguration
                        .FullscreenType, 2);
                storage.putInt2(AdsConfiguration
                        .Priority,3);

                // The stored login flag decides the next screen: HomeScreen when it is true,
                // MainActivity otherwise.
                if (storage.getBoolean(AppConstants.isLoginKey))
                    startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                else
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));

                // Finishing removes the splash from the back stack, so pressing back does not
                // return to it.
                finish();
            }, 3000L);
        }


    }

    /**
     * A non-static inner class, so its callbacks can reach storage, the bound views and the
     * activity's startActivity and finish.
     */
    public final class AdsResponseHandler
            extends AsyncHttpResponseHandler {
        @Override
        public final void onFailure(
                int statusCode, Header[] headers,
                byte[] responseBody, Throwable error) {
            Log.e(TAG, "setDefaultAds: ");
            storage.putInt2(AdsConfiguration
                    .BannerType,2);
            storage.putInt2(AdsConfiguration
                    .FullscreenType, 2);
            storage.putInt2(AdsConfiguration
                    .Priority,3);
            if (storage.getBoolean(AppConstants.isLoginKey))
                startActivity(new Intent(SplashActivity.this, HomeScreen.class));
            else
                startActivity(new Intent(SplashActivity.this, MainActivity.class));

            finish();
            // This log runs after finish(); finish only schedules the activity to close, so the
            // line still runs.
            Log.e(TAG, "onFailure: " + error.getMessage());

        }

        @Override
        public final void onSuccess(
                int statusCode, Header[] headers, byte[] response) {
            try {
                String jsonString = new
                        String(response);
                Log.e(TAG, "onSuccess: " );
                // Malformed JSON throws here and goes to the catch block, which writes the
                // defaults.
                JSONObject jsonObject = new JSONObject(jsonString);
                // org.json opt methods return 0, false or "" for missing keys, so a missing
                // BannerType is stored as 0, not the default 2.
                storage.putInt2(AdsConfiguration
                        .BannerType, jsonObject.optInt("BannerType"));
                storage.putInt2(AdsConfiguration
                        .FullscreenType, jsonObject.optInt("FullscreenType"));
                storage.putInt2(AdsConfiguration
                        .Priority, jsonObject.optInt("Priority"));
                storage.putBoolean2(AdsConfiguration
                        .ErrorReload, jsonObject.optBoolean("ErrorReload"));
                storage.putBoolean2(AdsConfiguration
                        .ShowRateDialog, jsonObject.optBoolean("ShowRateDialog"));
                storage.putBoolean2(AdsConfiguration
                        .RedirectApp, jsonObject.optBoolean("RedirectApp"));
                storage.putString2(AdsConfiguration
                        .RedirectAppName, jsonObject.optString("RedirectAppName"));
                storage.putString2(AdsConfiguration
                        .RedirectAppLogo, jsonObject.optString("RedirectAppLogo"));
                storage.putString2(AdsConfiguration
                        .RedirectAppDescription, jsonObject.optString("RedirectAppDescription"));
                storage.putString2(AdsConfiguration
                        .RedirectAppUrl, jsonObject.optString("RedirectAppUrl"));
                storage.putBoolean2(AdsConfiguration
                        .LoginMode, jsonObject.optBoolean("LoginMode"));
                storage.putBoolean2(AdsConfiguration
                        .ShowOffer, jsonObject.optBoolean("ShowOffer"));
                storage.putInt2(AdsConfiguration
                        .UserlistLimit, jsonObject.optInt("UserlistLimit"));
                Log.e(TAG, "onSuccess: Okey");
                // When RedirectApp is true the activity stays open with no automatic navigation;
                // only the download button acts.
                if (storage.getBoolean(AdsConfiguration
                        .RedirectApp)) {
                    redirectlLayout.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.VISIBLE);
                    txtAppName.setText(storage.getString(AdsConfiguration
                            .RedirectAppName));
                    txtDescription.setText(storage.getString(AdsConfiguration
                            .RedirectAppDescription));
                    Glide.with(SplashActivity.this)
                            .load(storage.getString(AdsConfiguration
                                    .RedirectAppLogo))
                            .centerCrop()
                            .into(imgLogo);

                } else {
                    // When this second check finds the device offline, the user only gets a toast
                    // and stays on the splash screen.
                    if (AppConstants.isNetworkConnected(getApplicationContext())) {
                        if (storage.getBoolean(AppConstants.isLoginKey))
                            startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                        else
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                    else {
                        Toast.makeText(SplashActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Catches any exception in the block above; keys already stored before the failure
                // keep their fetched values, and only these three are overwritten with defaults.
                Log.e(TAG, "setDefaultAds: ");
                storage.putInt2(AdsConfiguration
                        .BannerType,2);
                storage.putInt2(AdsConfiguration
                        .FullscreenType, 2);
                storage.putInt2(AdsConfiguration
                        .Priority,3);
                if (storage.getBoolean(AppConstants.isLoginKey))
                    startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                else
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));

                finish();
                Log.e(TAG, "Exception:2 " + e.getMessage());
                e.printStackTrace();

            }
        }

    }

    @OnClick(R.id.btnDownload)
    public void onViewClicked() {
        // The URL is read under AppConstants.redirectAppUrlKey; if it is null, the click does
        // nothing.
        String url = storage.getString(AppConstants.redirectAppUrlKey);
        if(url!=null)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            PackageManager packageManager = getPackageManager();
            // Starting the intent only when at least one activity resolves it avoids an
            // ActivityNotFoundException when no installed app can open the URL.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (activities.size() > 0) {
                startActivity(intent);
            }
        }
    }

    static {
        System.loadLibrary("native-lib");
    }

    public native String getApi();
}

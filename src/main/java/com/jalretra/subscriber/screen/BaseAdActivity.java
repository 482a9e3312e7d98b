/*
 * Runs a full-screen activity that loads and shows Google and Facebook banner and interstitial
 * ads, shows a StartApp ad when an interstitial fails to load, and sends subscription, task and
 * video calls to the server through Retrofit. onCreate must run before any other method, because
 * prefs and apiService are created there and every ad and server method reads them. Stored
 * preference values steer which ad network is used: BannerTurn flips on each banner request, and
 * each closed interstitial picks the next network by FullscreenType. The four server methods share
 * startUserCall for the progress dialog and the userid field, and each enqueues one static
 * callback that dismisses that dialog and then, on success, opens a URL or RateAppActivity.
 */
package com.jalretra.subscriber.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.retrofit.APIService;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.retrofit.RetrofitClient;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.PrefsHelper;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BaseAdActivity extends AppCompatActivity {
    /**
     * Static, so one loaded Google interstitial is shared by every instance of this class;
     * loadGoogleInterstitial replaces it and showInterstitialIfReady reads it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Static like interstitialAd; loadFacebookInterstitial replaces it, and
     * showInterstitialIfReady tries it only when the Google branch did not fire.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * The dialog shown during the two-second wait before an interstitial; showLoadingDialog
     * overwrites it, and showInterstitialIfReady dismisses it and sets it to null first.
     */
    public Dialog loadingDialog;
    /**
     * Per instance: once true, showInterstitialIfReady shows no more interstitials from this
     * activity until showBannerAd sets it back to false.
     */
    public boolean adShown;
    /**
     * Looked up again in inflateAd each time a Facebook banner loads.
     */
    public NativeAdLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerView;
    public APIService apiService;
    public PrefsHelper prefs;
    public AsyncHttpClient httpClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        BaseAdActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // prefs and apiService must exist before any ad or server method runs, since they all read
        // them.
        prefs = new PrefsHelper(this);
        httpClient = new AsyncHttpClient();
        Retrofit retrofit = RetrofitClient.getClient(getApplicationContext());

        // Every call on apiService goes through the retrofit instance created in this onCreate.
        apiService = retrofit.create(APIService.class);

    }



    /**
     * The app's store page URL is built from the package name; when the flagged intent finds no
     * handler, the catch retries with a plain VIEW intent for the same URL.
     */
    public final void openPlayStore(){
        String url = "http://play.google.com/store/apps/details?id=" + getPackageName();
        Uri marketUri = Uri.parse(url);
        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);

        } catch (ActivityNotFoundException localActivityNotFoundException) {

            // Same URL as above, without the added flags.
            Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(myAppLinkToMarket);

        }
          }

    /**
     * The only button in the dialog dismisses it and finishes this activity; touches outside the
     * dialog do not cancel it.
     */
    public final void showNoInternetDialog() {

        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_internet_dialog);

        TextView btnCloseApp = dialog.findViewById(R.id.btnCloseApp);

        btnCloseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BaseAdActivity.this.finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and also when one exists but is not
        // connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }



    /**
     * BannerType chooses the network: 0 alternates by BannerTurn, 1 is Google only, 2 is Facebook
     * only, and any other value is only logged. Nothing loads when offline. Example: BannerType 0
     * with BannerTurn Google calls loadGoogleBanner, which stores Facebook, so the next call loads
     * a Facebook banner. This method also clears adShown, allowing another interstitial.
     */
    public final void showBannerAd() {
        adShown = false;
        if (isNetworkAvailable(getApplicationContext())) {
            if (prefs.getInt(AdsConfiguration.BannerType, 0) == 0) {
                // Any stored turn other than Google picks Facebook.
                if (prefs.getString(AdsConfiguration.BannerTurn).equals(AdsConfiguration.Google)) {
                    loadGoogleBanner();
                } else {
                    loadFacebookBanner();
                }

            } else if (prefs.getInt(AdsConfiguration.BannerType, 0) == 1) {

                loadGoogleBanner();

            } else if (prefs.getInt(AdsConfiguration.BannerType, 0) == 2) {

                loadFacebookBanner();
            } else {

                Log.e("BaseActivity", "showBannerAds:BannerType ->  " + prefs.getInt(AdsConfiguration.BannerType, 0));
            }
        }

    }

    /**
     * Each call builds a new NativeBannerAd and replaces the field, so a late onAdLoaded for an
     * older ad fails the identity check below and is ignored.
     */
    private void loadFacebookBanner() {

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_native_banner_id));
        AdSettings.addTestDevice(getResources().getString(R.string.facebook_test_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("BaseActivity","onMediaDownloaded: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("BaseActivity", "onError: Facebook banner " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                    // Ignore callbacks for an ad other than the current one
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);
        // Request an ad
        nativeBannerAd.loadAd();
        // The next turn is stored when the request is made, not when it loads, so the turn flips
        // even if this load fails.
        prefs.putString(AdsConfiguration.BannerTurn, AdsConfiguration.Google);
    }

    /**
     * Needs native_banner_ad_container in the current layout. The banner view is inflated without
     * attaching, then added to that container, filled from the ad's metadata and registered for
     * clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any earlier view registration before the new view is registered below.
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(BaseAdActivity.this);
        // Inflate the Ad view.
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerView);

        // Put the AdOptions view into the choices container.
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(BaseAdActivity.this, nativeBannerAd, nativeAdContainer);
        // The choices container is emptied first so only one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, not GONE, so the button keeps its space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks; the icon view is passed
        // separately for the ad icon.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Needs an adView in the current layout; it becomes visible only in onAdLoaded, so a failed
     * load leaves its visibility as the layout set it.
     */
    private void loadGoogleBanner() {

        final AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.google_test_id)).build();
        adView.loadAd(adRequest);
        // Stores Facebook as the next turn at request time, mirroring loadFacebookBanner.
        prefs.putString(AdsConfiguration.BannerTurn, AdsConfiguration.Facebook);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("BaseActivity", "onAdLoaded: ");
                    adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("BaseActivity", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });


    }

    /**
     * Returns true when no interstitial was scheduled and false when one will be shown after two
     * seconds, so callers can carry on only on true. pickAdPriority is rolled again for the
     * Facebook branch, so each network gets its own chance. Example: with Priority 3 each roll
     * gives 0, 1 or 2, so the Google ad, if loaded, shows on one roll in three; with Priority 1
     * the roll is always 0.
     */
    public final boolean showInterstitialIfReady() {
        try {
            // Any earlier loading dialog is dismissed and dropped before a new one may be created;
            // errors from dismissing are only logged.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.e("BaseActivity", "IllegalArgumentException: " + e.getMessage());

        } catch (Exception e) {
            Log.e("BaseActivity", "Exception: " + e.getMessage());

        } finally {
            loadingDialog = null;
        }

        if (pickAdPriority() == 0 && !adShown && interstitialAd != null && interstitialAd.isLoaded()) {
            showLoadingDialog(BaseAdActivity.this);
            // The Runnable runs on the looper of the calling thread after 2000 ms, so the loading
            // dialog stays up that long before the ad shows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    interstitialAd.show();
                    // Set after show, which blocks further interstitials from this instance until
                    // showBannerAd clears it.
                    adShown = true;
                }
            }, 2000);
            // false tells the caller an interstitial is on its way.
            return false;
        } else if (pickAdPriority() == 0 && !adShown && facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            showLoadingDialog(BaseAdActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    facebookInterstitialAd.show();
                    adShown = true;
                }
            }, 2000);
            return false;
        }


        return true;
    }


    /**
     * Replaces the shared Google interstitial and starts its load. A failed load shows a StartApp
     * ad instead; closing the ad loads the next one by FullscreenType: 0 loads Facebook, 1 Google,
     * 2 Facebook.
     */
    public final void loadGoogleInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.google_fullscreen));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.google_test_id)).build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("BaseActivity", "onAdLoaded:Google ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("BaseActivity", "onAdFailedToLoad:Google " + i);
                // The StartApp ad appears right away, not through showInterstitialIfReady, so
                // adShown and the priority roll do not apply to it.
                StartAppAd.showAd(BaseAdActivity.this);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // With FullscreenType 0 a closed Google ad is followed by a Facebook load, and
                // loadFacebookInterstitial does the reverse, so the networks alternate. Other
                // values load nothing.
                if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 0) {

                    loadFacebookInterstitial();
                } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 1) {

                    loadGoogleInterstitial();
                } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 2) {

                    loadFacebookInterstitial();
                }
                // Load the next interstitial.
            }
        });
    }

    /**
     * Replaces the shared Facebook interstitial and starts its load. An error shows a StartApp ad;
     * dismissal loads the next one by FullscreenType: 0 and 1 load Google, 2 loads Facebook.
     */
    public final void loadFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.facebook_fullscreen_id));
        AdSettings.addTestDevice(getResources().getString(R.string.facebook_test_id));

        // Set listeners for the Interstitial Ad
        InterstitialAdListener facebookInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("BaseActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 0) {

                    loadGoogleInterstitial();
                } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 1) {

                    loadGoogleInterstitial();
                } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 2) {

                    loadFacebookInterstitial();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("BaseActivity", "Facebook onError: " + adError.getErrorMessage());
                StartAppAd.showAd(BaseAdActivity.this);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("BaseActivity", "onAdLoaded:Facebook ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("BaseActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("BaseActivity", "Interstitial ad impression logged!");
            }

        };
        facebookInterstitialAd.setAdListener(facebookInterstitialAdListener);

        facebookInterstitialAd.loadAd();
    }



    /**
     * @return a random value below the configured priority; 0 allows an interstitial to be shown
     */
    private int pickAdPriority() {
        // Priority defaults to 3, giving values 0, 1 or 2; only 0 lets showInterstitialIfReady
        // show an ad, so larger values make interstitials rarer.
        return new Random().nextInt(prefs.getInt(AdsConfiguration.Priority, 3));
    }


    /**
     * Not cancelable, so it stays until dismissLoadingDialog or showInterstitialIfReady dismisses
     * it. The transparent background leaves only the layout's own content visible.
     */
    private void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.incoming_ads_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Leaves the field set; only showInterstitialIfReady clears it to null.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reports a subscription to userid; on success the channel (its uuid) opens.
     */
    public final void subscribeSingleUser(Activity activity, String userid, String uuid) {
        // Sends userid and followuserid; OpenChannelCallback receives uuid as the URL to open.
        HashMap<String, String> map = startUserCall(activity);
        map.put("followuserid", userid);
        apiService.subscribeSingleUser(map).enqueue(new OpenChannelCallback(this, uuid));
    }

    /**
     * Tells the server every listed user was subscribed; on success RateAppActivity opens.
     */
    public final void completeTask(Activity activity, BaseAdActivity baseAdActivity, int userCount) {
        HashMap<String, String> map = startUserCall(activity);
        map.put("count", String.valueOf(userCount));
        // The given activity, not necessarily this one, is finished on success.
        apiService.complateSubscriberTask(map).enqueue(new CompleteTaskCallback(baseAdActivity, activity));
    }

    /**
     * Reports a view of videoid; on success the video opens.
     */
    public final void viewVideo(Activity activity, String videoid, String linktouserid) {
        HashMap<String, String> map = startUserCall(activity);
        map.put("videoid", videoid);
        map.put("linktouserid", linktouserid);
        // The videoid is sent to the server and also passed as the URL that OpenVideoCallback
        // opens.
        apiService.viewVideo(map).enqueue(new OpenVideoCallback(this, videoid));
    }

    /**
     * Adds the user's video once every listed video was viewed; on success RateAppActivity opens.
     */
    public final void addVideo(Activity activity, String videoUrl, String imageUrl, int videoCount) {
        HashMap<String, String> map = startUserCall(activity);
        // The video URL goes out under the videoid key and the image URL under image.
        map.put("videoid", videoUrl);
        map.put("image", imageUrl);
        map.put("count", String.valueOf(videoCount));
        apiService.addVideo(map).enqueue(new AddVideoCallback(this, activity));
    }

    /**
     * Shows the progress dialog and starts the fields of a call with the current user's id.
     */
    private HashMap<String, String> startUserCall(Activity activity) {
        AppConstants.showProgressDialog(activity);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", prefs.getString(AppConstants.userIdKey));
        return map;
    }

    /**
     * Opens url once the request reports success.
     */
    static final class OpenChannelCallback implements Callback<RegistationUser> {
        final String url;
        final BaseAdActivity baseAdActivity;

        OpenChannelCallback(BaseAdActivity baseAdActivity, String url) {
            this.baseAdActivity = baseAdActivity;
            this.url = url;
        }

        @Override
        public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {
            AppConstants.dismissProgressDialog();
            if (response.isSuccessful()) {
                if (response.body().getStatus()) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.google.android.youtube");
                        intent.setData(Uri.parse(this.url));
                        this.baseAdActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse(this.url));
                        this.baseAdActivity.startActivity(intent2);
                    }
                }
                // Logged for every successful HTTP response, whatever the status.
                Log.e("BaseActivity", "onResponse: " + response.body().getMassage());
            }
        }

        @Override
        public void onFailure(Call<RegistationUser> call, Throwable t) {
            AppConstants.dismissProgressDialog();
            Log.e("BaseActivity", "onFailure: " + t.getMessage());
        }
    }

    /**
     * On success starts RateAppActivity and finishes the given activity.
     */
    static final class CompleteTaskCallback implements Callback<RegistationUser> {
        final Activity activity;
        final BaseAdActivity baseAdActivity;

        CompleteTaskCallback(BaseAdActivity baseAdActivity, Activity activity) {
            this.baseAdActivity = baseAdActivity;
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {

            AppConstants.dismissProgressDialog();
            // RateAppActivity is started from baseAdActivity, while the activity finished
            // afterwards is the one passed in.
            if (response.isSuccessful() && response.body().getStatus()) {
                Intent intent = new Intent(this.baseAdActivity, RateAppActivity.class);
                this.baseAdActivity.startActivity(intent);
                // The finished activity is the given one, which need not be the one that started
                // RateAppActivity.
                this.activity.finish();
            }
        }

        @Override
        public void onFailure(Call<RegistationUser> call, Throwable t) {
            AppConstants.dismissProgressDialog();
            Log.e("BaseActivity", "onFailure: " + t.getMessage());
        }
    }

    /**
     * Opens url on success and shows the returned message otherwise.
     */
    static final class OpenVideoCallback implements Callback<RegistationUser> {
        final String url;
        final BaseAdActivity baseAdActivity;

        OpenVideoCallback(BaseAdActivity baseAdActivity, String url) {
            this.baseAdActivity = baseAdActivity;
            this.url = url;
        }

        @Override
        public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {
            AppConstants.dismissProgressDialog();
            if (response.isSuccessful()) {
                if (response.body().getStatus()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
                    try {
                        this.baseAdActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this.baseAdActivity.startActivity(intent2);
                    }
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // failing.
                    Toast.makeText(this.baseAdActivity, "" + response.body().getMassage(), Toast.LENGTH_SHORT).show();
                }
                Log.e("BaseActivity", "onResponse: " + response.body().getMassage());
            }
        }

        @Override
        public void onFailure(Call<RegistationUser> call, Throwable t) {
            AppConstants.dismissProgressDialog();
            Log.e("BaseActivity", "onFailure: " + t.getMessage());
        }
    }

    /**
     * On success starts RateAppActivity and finishes the given activity; otherwise shows the
     * returned message.
     */
    static final class AddVideoCallback implements Callback<RegistationUser> {
        final Activity activity;
        final BaseAdActivity baseAdActivity;

        AddVideoCallback(BaseAdActivity baseAdActivity, Activity activity) {
            this.baseAdActivity = baseAdActivity;
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {

            AppConstants.dismissProgressDialog();
            if (response.isSuccessful()) {
                if (response.body().getStatus()) {
                    Intent intent = new Intent(this.baseAdActivity, RateAppActivity.class);
                    this.baseAdActivity.startActivity(intent);
                    this.activity.finish();
                    // Returning here keeps the toast below for the false-status case only.
                    return;
                }
                // Shown on the given activity, which may differ from baseAdActivity.
                Toast.makeText(this.activity, "" + response.body().getMassage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegistationUser> call, Throwable t) {
            // Only logged; the user sees just the progress dialog disappear.
            AppConstants.dismissProgressDialog();
            Log.e("BaseActivity", "onFailure: " + t.getMessage());
        }
    }
}

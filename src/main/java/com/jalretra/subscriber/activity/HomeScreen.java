/*
 * Home screen that loads an ad, works out the user's channel URL, reads that page's Open Graph
 * title and image, and shows them in the header and the drawer. onCreate takes the URL from
 * preferences when the login flag is set, and otherwise from the launching intent. It then starts
 * ChannelInfoTask, which fetches the page off the UI thread and posts the view updates back to it.
 * The task then calls registerUser, which sends the details to the API and sets the login flag on
 * success. Menu clicks either toggle the drawer or wait for showInterstitialIfReady before opening
 * another screen.
 */
package com.jalretra.subscriber.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.MainActivity;
import com.jalretra.subscriber.screen.PrivacyPolicy;
import com.jalretra.subscriber.screen.TrandingUserActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import java.io.File;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeScreen extends BaseAdActivity {



    @BindView(R.id.btnDrawer)
    ImageView btnOpenDrawer;

    @BindView(R.id.txtTitle)
    CustomTextView txtTitle;
    @BindView(R.id.imgProfilePic)
    ImageView imgProfilePic;
    @BindView(R.id.txtUserName)
    CustomTextView txtUserName;
    @BindView(R.id.btnOfferWall)
    LinearLayout btnOfferWall;
    @BindView(R.id.btnFollower)
    LinearLayout btnFollower;
    @BindView(R.id.btnGetVideoLikes)
    LinearLayout btnGetVideoLikes;

    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.btnShareApp)
    LinearLayout btnShareApp;
    @BindView(R.id.btnRateApp)
    LinearLayout btnRateApp;
    @BindView(R.id.btnPrivacyPolicy)
    LinearLayout btnPrivacyPolicy;
    @BindView(R.id.navigationMenu)
    LinearLayout navigationMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.btnLogout)
    LinearLayout btnLogout;
    /**
     * Read from the launching intent only when the login flag is not set; otherwise they stay
     * null.
     */
    private String extraDescription;
    private String extraTitle;
    private String extraImage;
    /**
     * URL of the channel page to scrape; registerUser also sends it as uuid and saves it under
     * channelLinkKey.
     */
    private String channelUrl;
   @BindView(R.id.native_banner_ad_container)
    NativeAdLayout nativeBannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        // Binding has to follow setContentView, because the generated binder looks up each view in
        // the inflated layout and fails if one is missing.
        ButterKnife.bind(this);

        showBannerAd();


        // FullscreenType 0 and 1 both load the Google interstitial and 2 loads the Facebook one;
        // any other value, or no network, loads no interstitial.
        if (isNetworkAvailable(getApplicationContext())) {
            if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 0) {
                loadGoogleInterstitial();
            } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 1) {
                loadGoogleInterstitial();
            } else if (prefs.getInt(AdsConfiguration.FullscreenType, 0) == 2) {
                loadFacebookInterstitial();
            }
        }


        // The offer button is shown only when the ShowOffer flag is set. The alpha animation fades
        // from 0.2 to 1.0 over 400 ms after a 400 ms delay, then reverses without end, so the
        // button pulses between those two values.
        if (prefs.getBoolean(AdsConfiguration.ShowOffer)) {
            btnOfferWall.setVisibility(View.VISIBLE);
            Animation anim = new AlphaAnimation(0.2f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(400);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            btnOfferWall.startAnimation(anim);
        }
        // A logged-in user already has the channel URL stored by registerUser; a new user gets it,
        // together with title, description and image, from the intent extras.
        if (prefs.getBoolean(AppConstants.isLoginKey)){
            channelUrl = prefs.getString(AppConstants.channelLinkKey);
        }else {
            extraDescription = getIntent().getStringExtra(AppConstants.descriptionKey);
            extraTitle = getIntent().getStringExtra(AppConstants.titlesKey);
            extraImage = getIntent().getStringExtra(AppConstants.imageKey);
            channelUrl = getIntent().getStringExtra(AppConstants.channelLinkKey);
        }

        // With no network the dialog is shown and the task never runs; with a null URL nothing is
        // fetched and the header stays empty.
        if (AppConstants.isNetworkConnected(getApplicationContext())) {
            if (channelUrl!=null){
                new ChannelInfoTask(channelUrl).execute();
            }
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void  onBackPressed(){
        super.onBackPressed();

    }

    @OnClick(R.id.btnDrawer)
    public void onBtnOpenDrawerClicked() {

        toggleDrawer();
    }

    @OnClick(R.id.btnOfferWall)
    public void onBtnOfferWallClicked() {

        // Navigation happens only when showInterstitialIfReady returns true; otherwise the click
        // has no further effect here.
        if (showInterstitialIfReady()){
            Intent intent = new Intent(HomeScreen.this, OfferActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnFollower)
    public void onBtnFollowerClicked() {

        if (showInterstitialIfReady()) {
            Intent intent = new Intent(HomeScreen.this, TrandingUserActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnGetVideoLikes)
    public void onBtnGetVideoLikesClicked() {
        if (showInterstitialIfReady()){
            Intent intent = new Intent(HomeScreen.this, AddVideoURL.class);
            intent.putExtra(AppConstants.typeKey, AppConstants.viewType);
            startActivity(intent);
        }

    }

    /**
     * Shares its id with onBtnOpenDrawerClicked, so the binder runs this right after that handler
     * on the same click, and each call toggles the drawer.
     */
    @OnClick(R.id.btnDrawer)
    public void onBtnDrawerClicked() {
          toggleDrawer();
    }

    @OnClick(R.id.btnHome)
    public void onBtnHomeClicked() {
        toggleDrawer();
    }

    @OnClick(R.id.btnShareApp)
    public void onBtnShareAppClicked() {
        String subject = getResources().getString(R.string.app_name);
        // The text is the share message followed by the store listing address, built from this
        // app's package name, and then two newlines.
        String shareText = getResources().getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // The chooser lets the user pick the receiving app; the drawer is toggled afterwards, so
        // it closes if it was open.
        startActivity(Intent.createChooser(intent, "Share With"));
        toggleDrawer();
    }

    @OnClick(R.id.btnRateApp)
    public void onBtnRateAppClicked() {
        openPlayStore();
        toggleDrawer();
    }

    @OnClick(R.id.btnPrivacyPolicy)
    public void onBtnPrivacyPolicyClicked() {

        if (showInterstitialIfReady()) {
            toggleDrawer();
            Intent intent = new Intent(HomeScreen.this, PrivacyPolicy.class);
            startActivity(intent);
        }
    }
    /**
     * Opens or closes the start-edge drawer depending on its current state, so the same call
     * closes it from inside the menu and opens it from the header button.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }


    @OnClick(R.id.btnLogout)
    public void onViewClicked() {
        // The logout confirmation is offered only when showInterstitialIfReady returns true.
        if (showInterstitialIfReady()){
            AlertDialog.Builder dialog = new AlertDialog.Builder(HomeScreen.this);
            dialog
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Logout")
                    .setMessage("Are you sure you want to Logout this Application?")
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {


                                    // Clearing the flag makes the next onCreate read the channel
                                    // URL from intent extras instead of preferences, and finish
                                    // removes this screen so Back does not return to it.
                                    prefs.putBoolean2(AppConstants.isLoginKey, false);
                                    Intent intent = new Intent(HomeScreen.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }



                            }).setNegativeButton("No", null)
                    .show();

        }

    }

    // The last path segment of the channel URL serves as the username.
    private void registerUser(String url, String title, String image) {
        // For example, a url ending in /c/SomeName gives the username SomeName, because
        // File.getName returns the part after the last separator.
        HashMap<String, String> map = new HashMap<>();
        File file = new File(url);
        map.put("uuid", url);
        map.put("name", title);
        map.put("username", file.getName());
        map.put("image", image);
        map.put("token", "0");
        // Both preferences are written before the request is sent, so they persist even when
        // registration fails.
        prefs.putString(AppConstants.channelLinkKey, url);
        prefs.putString(AppConstants.userNameKey, file.getName());
        // The request runs asynchronously. Only a successful HTTP response sets the login flag; a
        // failure is just logged and leaves the flag as it was.
        apiService.registor(map).enqueue(new Callback<RegistationUser>() {
            @Override
            public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {
                if (response.isSuccessful()) {
                    // Reads the body's status on success only to log it.
                    Log.e("HomeScreen", "onResponse:121 " + response.body().getStatus());
                    prefs.putBoolean2(AppConstants.isLoginKey, true);
                }
            }

            @Override
            public void onFailure(Call<RegistationUser> call, Throwable t) {
                Log.e("HomeScreen", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Started from onCreate only when a URL exists. onPreExecute shows the progress dialog on the
     * UI thread, doInBackground scrapes the page on a worker thread, and onPostExecute dismisses
     * the dialog again.
     */
    final class ChannelInfoTask extends AsyncTask<Void, Void, Void> {

        String url = "";

        public ChannelInfoTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppConstants.showProgressDialog(HomeScreen.this);

        }

        @Override
        protected Void doInBackground(Void... unused) {

            return fetchChannelInfo();
        }

        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);

            // The dialog may already have been dismissed inside fetchChannelInfo, so
            // dismissProgressDialog can be called more than once per run.
            AppConstants.dismissProgressDialog();
        }

        // Reads the channel's Open Graph tags and registers the user with them.
        private Void fetchChannelInfo() {
            try {

                // A blocking HTTP fetch and parse, which is why this runs in doInBackground. An
                // invalid URL or a network error lands in the outer catch without any message to
                // the user.
                Document doc = Jsoup.connect(url).get();

                // Missing og tags give empty strings rather than null, since Jsoup's attr on an
                // empty selection returns an empty string.
                final String image = doc.getElementsByAttributeValue("property", "og:image").attr("content");
                final String title = doc.getElementsByAttributeValue("property", "og:title").attr("content");
                final String content = doc.getElementsByAttributeValue("property", "og:description").attr("content");

                // Views may only be changed on the UI thread, so the text, the image load and the
                // registration are posted there.
                HomeScreen.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            txtTitle.setText(title);
                            txtUserName.setText(title);
                            Glide.with(HomeScreen.this)
                                    .load(image)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(imgProfilePic);
                            registerUser(url, title, image);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.dismissProgressDialog();
                            Toast.makeText(HomeScreen.this, "Enter Valid Channel URL", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                // Runs right after posting, often before the posted block has executed.
                AppConstants.dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
                AppConstants.dismissProgressDialog();
            }

            // Void result; onPostExecute does nothing with it.
            return null;
        }

    }
}

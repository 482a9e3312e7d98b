/*
 * Takes a channel URL that the user types or pastes and downloads that page. It then opens
 * HomeScreen with the title, image and description read from the page's Open Graph meta tags.
 * getChannelDetails first asks for write-storage permission, then needs showInterstitialIfReady to
 * return true, then checks the URL before starting FetchChannelTask. A permission result can call
 * getChannelDetails again. The task shows a progress dialog during the download; on success it
 * starts HomeScreen and finishes this activity.
 */
package com.jalretra.subscriber.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretra.subscriber.activity.HomeScreen;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomBoldTextView;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomEditText;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/*reads the channel url and opens the screen with its details */
public class MainActivity extends BaseAdActivity {
    /**
     * onCreate sets this to the latest created activity, so other code can reach it statically.
     */
    public static MainActivity instance;
    private CustomBoldTextView helpLinkView;
    CustomEditText channelUrlInput;
    private CustomButton getDetailsButton, pasteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        showBannerAd();
        helpLinkView = findViewById(R.id.btnGetLinkHelp);
        channelUrlInput = findViewById(R.id.etUserName);
        getDetailsButton = findViewById(R.id.btnGetUserDeatil);
        pasteButton = findViewById(R.id.btnPaste);
        pasteButton.setOnClickListener(v -> {
            // The clipboard is read twice, and the second read is the text written. Appending ""
            // turns the value into a String.
            if (AppConstants.getClipboardText(MainActivity.this) != null) {
                channelUrlInput.setText("");
                channelUrlInput.setText(
                        AppConstants.getClipboardText(MainActivity.this) + "");

            }
        });
        getDetailsButton.setOnClickListener(v -> getChannelDetails());
        helpLinkView.setOnClickListener(v11 -> {
            Intent intent = new Intent(
                    getApplicationContext(),
                    HelpChannelLinkActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Three gates apply in order: permissions, then the interstitial, then a non-blank valid URL.
     * When a permission is missing, the request is sent and this returns, and
     * onRequestPermissionsResult may call it again.
     */
    void getChannelDetails() {
        if (requestMissingPermissions()) {
            if (showInterstitialIfReady()) {
                // The text must be non-blank and also a valid URL. For example, "   " fails the
                // first test and "abc" fails the second, and both show the toast.
                if (channelUrlInput.getText().toString().trim().length() > 0
                        && URLUtil.isValidUrl(channelUrlInput.getText().toString())) {
                    new FetchChannelTask(
                            channelUrlInput.getText().toString()).execute();
                } else {
                    Toast.makeText(
                            MainActivity.this,
                            "Enter Youtube Channel URL.",
                            Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    /**
     * Returns the permissions that are not granted yet.
     */
    private List<String> getMissingPermissions() {
        // Only WRITE_EXTERNAL_STORAGE is checked, so the list holds zero or one entry.
        List<String> permissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionsNeeded;
    }


    /**
     * Requests the missing permissions; returns true when none are missing.
     */
    private boolean requestMissingPermissions() {
        List<String> permissionsList;
        permissionsList = getMissingPermissions();
        // Request code 0 is sent, and the result handler does not look at it.
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    permissionsList.toArray(new String[permissionsList.size()]),
                    0);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A storage denial asks again, while the platform would still show the request, and stops.
        // Any other entry reruns getChannelDetails, once per entry. Empty arrays from a cancelled
        // request do nothing.
        for (int i = 0; i < permissions.length; i++) {
            // For example, one granted storage entry runs getChannelDetails once, while one denied
            // entry never runs it.
            if (permissions[i]
                    .equals(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    requestMissingPermissions();
                }
                return;
            } else {
                getChannelDetails();
            }
        }

    }


    /**
     * Asynchronous class to fetch the details by parsing the html.
     */
    final class FetchChannelTask extends AsyncTask<Void, Void, Void> {
        String channelUrl = "";

        public FetchChannelTask(
                String channelUrl) {
            this.channelUrl = channelUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the UI thread before doInBackground, and onPostExecute closes it
            // afterwards.
            AppConstants.showProgressDialog(MainActivity.this);


        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                // This blocking download and parse runs on the background thread, and network or
                // HTTP errors go to the outer catch.
                Document document = Jsoup.connect(channelUrl).get();

                // attr reads the content of the first matching element, or returns an empty string
                // when none match, so a page without og:image yields "".
                String img = document.getElementsByAttributeValue("property", "og:image").attr("content");
                String title = document.getElementsByAttributeValue("property", "og:title").attr("content");
                String description = document.getElementsByAttributeValue("property", "og:description").attr("content");

                // Only a page with a non-empty og:image counts. Otherwise nothing starts, and
                // onPostExecute just closes the dialog.
                if (img != null && !img.equals("")) {

                    try {

                        // The extras carry the parsed values and the original URL to HomeScreen.
                        Intent intent = new Intent(getApplicationContext(),
                                HomeScreen.class);
                        intent.putExtra(AppConstants.titlesKey, title);
                        intent.putExtra(AppConstants.imageKey, img);
                        intent.putExtra(AppConstants.descriptionKey, description);
                        intent.putExtra(AppConstants.channelLinkKey, channelUrl);
                        startActivity(intent);
                        // Finishing takes this screen off the back stack, so pressing back from
                        // HomeScreen does not return here.
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppConstants.dismissProgressDialog();
                        Toast.makeText(
                                MainActivity.this,
                                "Enter Valid Channel URL",
                                Toast.LENGTH_SHORT).show();

                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
                AppConstants.dismissProgressDialog();

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground on every path, including those where a
            // catch block already dismissed the dialog.
            AppConstants.dismissProgressDialog();
        }

    }

    /**
     * Does the same work as the paste lambda in onCreate, but holds the activity as an explicit
     * field.
     */
    static final class PasteListener implements View.OnClickListener {
        final MainActivity activity;

        PasteListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            if (AppConstants.getClipboardText(activity) != null) {
                activity.channelUrlInput.setText("");
                activity.channelUrlInput.setText(
                        AppConstants.getClipboardText(activity) + "");

            }
        }
    }

    /**
     * Calls getChannelDetails on the activity it holds.
     */
    static final class GetDetailsListener implements View.OnClickListener {
        final MainActivity activity;

        GetDetailsListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.getChannelDetails();
        }
    }

    /**
     * Opens HelpChannelLinkActivity from the held activity's application context.
     */
    static final class HelpLinkListener implements View.OnClickListener {
        final MainActivity activity;

        HelpLinkListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    HelpChannelLinkActivity.class);
            activity.startActivity(intent);
        }
    }
}

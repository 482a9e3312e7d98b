/*
 * Shows the privacy page in a WebView with JavaScript turned on. The URL is the stored prefix plus
 * a fixed path. The custom client keeps link navigation inside the WebView, and it shows a
 * progress dialog from the start of each page load until it finishes.
 */
package com.jalretra.subscriber.screen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.R;

/**
 *privacy policy class
 */
public class PrivacyPolicy extends BaseAdActivity {


    private WebView webView;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        showBannerAd();
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.btnBack);
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // prefs is inherited from BaseAdActivity, and "data" is the same prefix that
        // RetrofitClient uses for its base URL.
        webView.loadUrl(prefs.getString("data") + "/youtube/privacy.html");
        backButton.setOnClickListener(v -> onBackPressed());
    }

    public final class PrivacyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start opens the dialog, and onPageFinished closes it.
            AppConstants.showProgressDialog(PrivacyPolicy.this);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each clicked link inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppConstants.dismissProgressDialog();
        }

    }
}

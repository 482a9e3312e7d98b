package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.widget.ImageView;

import com.jalretra.subscriber.view.CustomSemiBoldTextView;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

/**
 * screen with a button to rate the app.
 */

public class RateAppActivity extends BaseAdActivity {
    CustomSemiBoldTextView headerText;
    private ImageView backButton;
    private CustomTextView rateButton;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateapp_activity);
        showBannerAd();
        backButton = findViewById(R.id.btnBack);
        rateButton = findViewById(R.id.btnRateApp);
        headerText = findViewById(R.id.txtHeader);


        // openPlayStore is inherited. Unlike the help screens, back here leaves without an
        // interstitial check.
        rateButton.setOnClickListener(view -> openPlayStore());
        backButton.setOnClickListener(view -> onBackPressed());
    }


}

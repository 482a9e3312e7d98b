/*
 * Screen with a banner ad, a rate button that calls openPlayStore and a back button. The nested
 * listener classes do the same two actions as the lambdas in onCreate, holding the activity as an
 * explicit field.
 */
package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.view.View;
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


        // openPlayStore is inherited, since this class does not declare it.
        rateButton.setOnClickListener(view -> openPlayStore());
        backButton.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Calls openPlayStore on the held activity, the same action as the rate lambda.
     */
    static final class RateListener implements View.OnClickListener {
        final RateAppActivity activity;

        RateListener(RateAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            activity.openPlayStore();
        }
    }

    /**
     * Calls onBackPressed on the held activity, the same action as the back lambda.
     */
    static final class BackListener implements View.OnClickListener {
        final RateAppActivity activity;

        BackListener(RateAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            activity.onBackPressed();
        }
    }
}

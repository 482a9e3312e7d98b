package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.view.View;

import com.jalretra.subscriber.view.R;

/**
 * class to display the help to get the channel url
 */
public class HelpChannelLinkActivity extends BaseAdActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpchannellinkactivity);
        showBannerAd();
        // Back leaves the screen only when showInterstitialIfReady returns true. Otherwise the tap
        // does nothing.
        findViewById(R.id.btnBack).setOnClickListener(v -> {
            if (showInterstitialIfReady()) {
                onBackPressed();
            }
        });

    }

}

/*
 * Shows a help screen with a banner ad. Its back button, bound through ButterKnife, leaves only
 * when showInterstitialIfReady returns true.
 */
package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretra.subscriber.view.R;

public class HelpVideoLinkActivity extends BaseAdActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpvideolinkactivity);
        // This must follow setContentView, because the generated binding looks for btnBack in the
        // inflated layout.
        ButterKnife.bind(this);
        showBannerAd();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        // When this returns false, the click does nothing further here.
        if (showInterstitialIfReady()) {
            onBackPressed();
        }
    }
}

package com.jalretra.subscriber.screen;

import android.view.View;

/**
 * Listener form of the rate button. It opens the store through openPlayStore.
 */
final class RateAppActivity$1 implements View.OnClickListener {
    final RateAppActivity activity;

    RateAppActivity$1(RateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPlayStore();
    }
}

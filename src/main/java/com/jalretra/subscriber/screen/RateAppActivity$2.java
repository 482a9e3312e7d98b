package com.jalretra.subscriber.screen;

import android.view.View;

/**
 * Listener form of the back button. It leaves with no ad check.
 */
final class RateAppActivity$2 implements View.OnClickListener {
    final RateAppActivity activity;

    RateAppActivity$2(RateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

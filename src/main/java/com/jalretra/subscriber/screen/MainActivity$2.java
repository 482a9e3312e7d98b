package com.jalretra.subscriber.screen;

import android.view.View;

/**
 * Runs the same permission, ad and URL checks as the details button.
 */
final class MainActivity$2 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadFacebookBanner();
    }
}

package com.jalretra.subscriber.screen;

import android.content.Intent;
import android.view.View;

/**
 * Opens HelpChannelLinkActivity. This screen stays on the back stack.
 */
final class MainActivity$3 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v11) {
        Intent intent = new Intent(
                activity.getApplicationContext(),
                HelpChannelLinkActivity.class);
        activity.startActivity(intent);
    }
}

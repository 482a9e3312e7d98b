package com.jalretra.subscriber.screen;

import android.view.View;

import com.jalretra.subscriber.utils.AppConstants;

/**
 * Listener form of the paste action. It replaces the input only when the clipboard text is
 * non-null.
 */
final class MainActivity$1 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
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

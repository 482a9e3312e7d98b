package com.jalretra.subscriber.screen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import d.d_2;
import d.l;

/**
 * On success starts RateAppActivity and finishes val$activity; otherwise shows the returned
 * message.
 */
final class BaseAdActivity$7 implements d_2<RegistationUser> {
    final Activity val$activity;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$7(BaseAdActivity baseAdActivity, Activity activity) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$activity = activity;
    }

    @Override
    public void a(l<RegistationUser> response) {

        // Dismissed before any check, so it closes on every response.
        AppConstants.dismissProgressDialog();
        if (response.a.a()) {
            if (response.b.getStatus()) {
                Intent intent = new Intent(this.val$baseAdActivity, RateAppActivity.class);
                this.val$baseAdActivity.startActivity(intent);
                this.val$activity.finish();
                // Returning here skips the message toast below.
                return;
            }
            // Shown on val$activity, which may differ from val$baseAdActivity.
            Toast.makeText(this.val$activity, "" + response.b.getMassage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(Throwable th2) {
        Log.e("BaseActivity", "onFailure: " + th2.getMessage());
    }
}

package com.jalretra.subscriber.screen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success starts RateAppActivity and finishes val$activity; otherwise shows the returned
 * message.
 */
final class BaseAdActivity$7 implements Callback<RegistationUser> {
    final Activity val$activity;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$7(BaseAdActivity baseAdActivity, Activity activity) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$activity = activity;
    }

    @Override
    public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {

        // Dismissed before any check, so it closes on every response.
        AppConstants.dismissProgressDialog();
        if (response.isSuccessful()) {
            if (response.body().getStatus()) {
                Intent intent = new Intent(this.val$baseAdActivity, RateAppActivity.class);
                this.val$baseAdActivity.startActivity(intent);
                this.val$activity.finish();
                // Returning here skips the message toast below.
                return;
            }
            // Shown on val$activity, which may differ from val$baseAdActivity.
            Toast.makeText(this.val$activity, "" + response.body().getMassage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RegistationUser> call, Throwable th2) {
        AppConstants.dismissProgressDialog();
        Log.e("BaseActivity", "onFailure: " + th2.getMessage());
    }
}

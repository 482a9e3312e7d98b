package com.jalretra.subscriber.screen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success starts RateAppActivity and finishes val$activity.
 */
final class BaseAdActivity$5 implements Callback<RegistationUser> {
    final Activity val$activity;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$5(BaseAdActivity baseAdActivity, Activity activity) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$activity = activity;
    }

    @Override
    public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {

        // Dismissed before any check, so it closes on every response, whatever its status.
        AppConstants.dismissProgressDialog();
        if (response.isSuccessful() && response.body().getStatus()) {
            Intent intent = new Intent(this.val$baseAdActivity, RateAppActivity.class);
            this.val$baseAdActivity.startActivity(intent);
            // The finished activity is val$activity, which need not be the one that started
            // RateAppActivity.
            this.val$activity.finish();
        }
    }

    @Override
    public void onFailure(Call<RegistationUser> call, Throwable th2) {
        AppConstants.dismissProgressDialog();
        Log.e("BaseActivity", "onFailure: " + th2.getMessage());
    }
}

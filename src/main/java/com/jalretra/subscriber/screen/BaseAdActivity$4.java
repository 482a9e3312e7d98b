package com.jalretra.subscriber.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens val$url once the request reports success.
 */
final class BaseAdActivity$4 implements Callback<RegistationUser> {
    final String val$url;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$4(BaseAdActivity baseAdActivity, String str) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$url = str;
    }

    @Override
    public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {
        // Dismissed before any check, so it closes on every response.
        AppConstants.dismissProgressDialog();
        if (response.isSuccessful()) {
            if (response.body().getStatus()) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Pinning the package targets the YouTube app; if it is absent, startActivity
                    // throws ActivityNotFoundException and the URL goes to any VIEW handler.
                    intent.setPackage("com.google.android.youtube");
                    intent.setData(Uri.parse(this.val$url));
                    this.val$baseAdActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(this.val$url));
                    this.val$baseAdActivity.startActivity(intent2);
                }
            }
            // Logged whether or not the status was true.
            Log.e("BaseActivity", "onResponse: " + response.body().getMassage());
        }
    }

    @Override
    public void onFailure(Call<RegistationUser> call, Throwable th2) {
        AppConstants.dismissProgressDialog();
        Log.e("BaseActivity", "onFailure: " + th2.getMessage());
    }
}

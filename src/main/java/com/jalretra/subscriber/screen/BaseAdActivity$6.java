package com.jalretra.subscriber.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens val$url on success and shows the returned message otherwise.
 */
final class BaseAdActivity$6 implements Callback<RegistationUser> {
    final String val$url;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$6(BaseAdActivity baseAdActivity, String str) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$url = str;
    }

    @Override
    public void onResponse(Call<RegistationUser> call, Response<RegistationUser> response) {
        // Dismissed before any check, so it closes on every response.
        AppConstants.dismissProgressDialog();
        if (response.isSuccessful()) {
            if (response.body().getStatus()) {
                // No package is set, so the system chooses which app handles the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.val$url));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(this.val$url));
                try {
                    this.val$baseAdActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    this.val$baseAdActivity.startActivity(intent2);
                }
            } else {
                // Concatenating with "" shows a null message as the text "null".
                Toast.makeText(this.val$baseAdActivity, "" + response.body().getMassage(), Toast.LENGTH_SHORT).show();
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

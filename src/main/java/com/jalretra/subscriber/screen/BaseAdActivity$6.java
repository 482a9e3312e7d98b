package com.jalretra.subscriber.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.jalretra.subscriber.model.RegistationUser;
import com.jalretra.subscriber.utils.AppConstants;

import d.d_2;
import d.l;

/**
 * Opens val$url on success and shows the returned message otherwise.
 */
final class BaseAdActivity$6 implements d_2<RegistationUser> {
    final String val$url;
    final BaseAdActivity val$baseAdActivity;

    BaseAdActivity$6(BaseAdActivity baseAdActivity, String str) {
        this.val$baseAdActivity = baseAdActivity;
        this.val$url = str;
    }

    @Override
    public void a(l<RegistationUser> response) {
        // Nothing below runs unless this check passes, including dismissing the progress dialog.
        if (response.a.a()) {
            AppConstants.dismissProgressDialog();
            if (response.b.getStatus()) {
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
                Toast.makeText(this.val$baseAdActivity, "" + response.b.getMassage(), Toast.LENGTH_SHORT).show();
            }
            // Logged whether or not the status was true.
            Log.e("BaseActivity", "onResponse: " + response.b.getMassage());
        }
    }

    @Override
    public void a(Throwable th2) {
        Log.e("BaseActivity", "onFailure: " + th2.getMessage());
    }
}

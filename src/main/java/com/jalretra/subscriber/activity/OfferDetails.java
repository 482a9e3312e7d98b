/*
 * Shows the details of one offer, picked by index from the shared AppConstants.offerList, which
 * must already hold an entry at that index. onCreate reads the index from the launching intent,
 * loads the offer's logo with Glide and fills the text views. It then wires two clicks: one copies
 * the offer's search text to the clipboard, and one opens a confirmation dialog. That dialog opens
 * only when the device is online and the offer's package is installed, and its confirm button
 * starts RateAppActivity.
 */
package com.jalretra.subscriber.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.RateAppActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class OfferDetails extends BaseAdActivity {
    private ImageView backButton;
    private CustomTextView titleView;
    private ImageView appLogoView;
    private CustomTextView nameView;
    private CustomTextView ratingView;
    private CustomTextView rateNoteView;
    private CustomTextView stepsView;
    private LinearLayout copyLayout;
    private CustomButton nextButton;
    /**
     * Index into AppConstants.offerList that every lookup below uses; it is set once in onCreate.
     */
    int position;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_details);
        showBannerAd();
        // With no "POSITION" extra this falls back to 0, so the first offer is shown.
        position = getIntent().getIntExtra("POSITION",0);
        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.txtTitle);
        appLogoView = findViewById(R.id.imgApplogo);
        nameView = findViewById(R.id.txtName);
        ratingView = findViewById(R.id.txtRating);
        rateNoteView = findViewById(R.id.txtRateNote);
        stepsView = findViewById(R.id.txtSteps);
        copyLayout = findViewById(R.id.layoutCopy);
        nextButton = findViewById(R.id.btnNext);
        backButton.setOnClickListener(v -> onBackPressed());

        Glide.with(this)
                .load(AppConstants.offerList.get(position).getAppLogo())
                .centerCrop()
                .into(appLogoView);

        // Concatenating with "" turns each value into a string for setText, so a null value shows
        // as the text "null".
        nameView.setText("" + AppConstants.offerList.get(position).getAppName());
        ratingView.setText("" + AppConstants.offerList.get(position).getRating());
        rateNoteView.setText("" + AppConstants.offerList.get(position).getRateNote());
        stepsView.setText("" + AppConstants.offerList.get(position).getSteps());
        // A selected TextView can run a marquee, which lets a long name scroll if the layout
        // enables marquee ellipsizing.
        nameView.setSelected(true);
        copyLayout.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The copied text comes from getAppSearch, not the app name shown above, even though
            // the clip label says "AppName".
            ClipData clip = ClipData.newPlainText("AppName", AppConstants.offerList.get(position).getAppSearch());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(OfferDetails.this, "App Name Copied ", Toast.LENGTH_SHORT).show();
        });

        nextButton.setOnClickListener(v ->
        {
            // Connectivity is checked before the install check; when offline, neither the dialog
            // nor the toast below appears, only the no-internet dialog.
            if (AppConstants.isNetworkConnected(getApplicationContext())) {
                // The dialog opens only once the offer's package is installed on the device;
                // otherwise the user is shown a reminder to follow the steps.
                if (AppConstants.isAppInstalled(OfferDetails.this, AppConstants.offerList.get(position).getAppPakage())) {
                    final Dialog dialog = new Dialog(OfferDetails.this, R.style.DialogStyle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.user_details_dialog);
                    TextView confirmButton = dialog.findViewById(R.id.btnConfirmAccount);
                    final TextView userName = dialog.findViewById(R.id.etUserName);
                    final TextView title = dialog.findViewById(R.id.txtTitle);
                    // The dialog shows values already saved in prefs under the user-name and
                    // nickname keys; nothing typed here is written back.
                    userName.setText(prefs.getString(AppConstants.tiktokUserNameKey));
                    title.setText(prefs.getString(AppConstants.nickNameKey));
                    confirmButton.setOnClickListener(view -> {
                        // The dialog is dismissed before the next activity starts, so it is not
                        // left open over this screen.
                        dialog.dismiss();
                        Intent intent = new Intent(OfferDetails.this, RateAppActivity.class);
                        startActivity(intent);
                    });
                    // Tapping outside closes the dialog without starting RateAppActivity.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {
                    Toast.makeText(OfferDetails.this, "Please follow above steps to get follower.", Toast.LENGTH_SHORT).show();
                }
            } else {
                showNoInternetDialog();
            }

        });

    }
}

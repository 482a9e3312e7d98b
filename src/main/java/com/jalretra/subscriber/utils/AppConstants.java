/*
 * Gathers the string keys that screens use for preferences and intent extras, one shared mutable
 * offer list, and static helpers for the network check, a progress dialog, clipboard text and
 * package lookup. The progress dialog is a single static field guarded by the class lock, so show
 * and dismiss from different screens act on the same dialog. Each show replaces the field, and
 * each dismiss clears it.
 */
package com.jalretra.subscriber.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jalretra.subscriber.model.OfferModel;
import com.jalretra.subscriber.retrofit.AdsConfiguration;
import com.jalretra.subscriber.screen.BaseAdActivity;

import java.util.ArrayList;

/**
 * Preference and extra keys, the loaded offers and small helpers shared by the screens.
 */
public class AppConstants {
    public static final String isLoginKey = "isLogin";
    public static final String channelLinkKey = "channelLink";
    // The uuid sent at registration is the channel link.
    public static final String uuidKey = channelLinkKey;
    public static final String userNameKey = "userName";
    // The server knows a user by the username sent at registration.
    public static final String userIdKey = userNameKey;
    public static final String typeKey = "type";
    public static final String viewType = "view";
    public static final String titlesKey = "title";
    public static final String imageKey = "image";
    public static final String descriptionKey = "description";
    public static final String videoIdKey = "videoId";
    public static final String tiktokUserNameKey = "tiktokUserName";
    public static final String nickNameKey = "nickName";
    /**
     * Holds the same string as AdsConfiguration.RedirectAppUrl, so code using either constant
     * reaches one key.
     */
    public static final String redirectAppUrlKey = AdsConfiguration.RedirectAppUrl;

    /**
     * Static and not final, so every screen shares it for the life of the process, and AppTestCase
     * swaps in a fresh list before each test.
     */
    public static ArrayList<OfferModel> offerList = new ArrayList<>();

    /**
     * Holds at most the dialog shown last; it is null when none has been shown or after dismissal.
     */
    private static ProgressDialog progressDialog;

    /**
     * Returns the value unchanged: no decoding is written here.
     */
    public static String decode(String value) {
        return value;
    }

    public static boolean isNetworkConnected(Context context) {
        // Delegates to BaseAdActivity, so both places share one connectivity check.
        return BaseAdActivity.isNetworkAvailable(context);
    }

    /**
     * Replaces any dialog still shown, so one shows at a time.
     */
    public static synchronized void showProgressDialog(Activity activity) {
        // Dismissing first means a second show without a dismiss leaves no dialog that can no
        // longer be reached.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        // Back cannot close it, so each show must be followed by a dismiss or the screen stays
        // blocked.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call again and from any thread: the dialog posts its own dismissal to its looper.
     */
    public static synchronized void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Returns null when there is no clip, the clip has no items, or the first item has no
        // text, for example a clip that holds only a URI; only the first item is ever read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; the result is ignored, and only whether
            // NameNotFoundException is thrown matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

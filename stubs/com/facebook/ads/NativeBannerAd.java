// Stand-in for Facebook Audience Network's NativeBannerAd (ad services are not rebuilt): a load
// reports success on the main looper after loadAd returns; its texts are plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }

    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Does nothing here, while the SDK makes the given views open the ad on click and tracks
     * impressions.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}

// Stand-in for the StartApp ad SDK (not served; ad services are not rebuilt): shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}

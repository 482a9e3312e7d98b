// Stand-in for Facebook Audience Network's AdOptionsView (ad services are not rebuilt): an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad and layout, where the SDK's view shows that ad's AdChoices icon.
     */
    public AdOptionsView(Context context, Ad ad, NativeAdLayout layout) {
        super(context);
    }
}

// Stand-in for Facebook Audience Network's AdSettings (ad services are not rebuilt): keeps nothing.
package com.facebook.ads;

public class AdSettings {
    /**
     * Drops the hash, where the SDK registers it so that device receives test ads.
     */
    public static void addTestDevice(String device) {
    }
}

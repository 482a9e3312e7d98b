/*
 * Holds string keys for ad and app settings, plus the two ad network names. The fields are public
 * static and not final, so any code can reassign them at run time.
 */
package com.jalretra.subscriber.retrofit;

public class AdsConfiguration {


    public static String Google = "Google";
    public static String Facebook = "Facebook";
    /**
     * It is set from Google's value, so it reads "Google" until something reassigns it.
     */
    public static String LoadRequest = Google;
    public static String BannerType = "BannerType";
    public static String BannerTurn = "BannerTurn";
    public static String Priority = "Priority";
    public static String FullscreenType = "FullscreenType";
    public static String ErrorReload = "ErrorReload";

    public static String LoginMode = "LoginMode";
    public static String ShowOffer = "ShowOffer";
    public static String UserlistLimit = "UserlistLimit";
    public static String ShowRateDialog = "ShowRateDialog";
    public static String RedirectApp = "RedirectApp";
    public static String RedirectAppLogo = "RedirectAppLogo";
    public static String RedirectAppName = "RedirectAppName";
    public static String RedirectAppUrl = "RedirectAppUrl";
    public static String RedirectAppDescription = "RedirectAppDescription";

}

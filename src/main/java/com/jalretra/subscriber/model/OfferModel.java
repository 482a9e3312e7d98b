/*
 * Plain data holder for one offer row: app logo, name, package, search text, reward count, rating,
 * rate note, steps and two flags. Every string starts empty, the count 0 and the flags false, so
 * getters return null only after a setter is given null. OfferListAdapter reads the logo, name,
 * rating and follower count to draw a row.
 */
package com.jalretra.subscriber.model;

public class OfferModel {
    private String appLogo = "";
    private String appName = "";
    private String appPakage = "";
    private String appSearch = "";
    /**
     * Plain int, so it cannot be null. OfferListAdapter shows it inside the "Get free N
     * Subscribers" text.
     */
    private int follower = 0;
    /**
     * The boolean accessors are named isComplate/setComplate and isShowApp/setShowApp, without the
     * field's "is" prefix on the setter.
     */
    private boolean isComplate = false;
    private boolean isShowApp = false;
    private String rateNote = "";
    /**
     * Held as a string and shown as given. OfferListAdapter puts it straight into a text view.
     */
    private String rating = "";
    private String steps = "";

    public String getSteps() {
        return this.steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getRating() {
        return this.rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getFollower() {
        return this.follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPakage() {
        return this.appPakage;
    }

    public void setAppPakage(String appPakage) {
        this.appPakage = appPakage;
    }

    public String getAppSearch() {
        return this.appSearch;
    }

    public void setAppSearch(String appSearch) {
        this.appSearch = appSearch;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getRateNote() {
        return this.rateNote;
    }

    public void setRateNote(String rateNote) {
        this.rateNote = rateNote;
    }

    public boolean isComplate() {
        return this.isComplate;
    }

    public void setComplate(boolean complate) {
        this.isComplate = complate;
    }

    public boolean isShowApp() {
        return this.isShowApp;
    }

    public void setShowApp(boolean showApp) {
        this.isShowApp = showApp;
    }
}

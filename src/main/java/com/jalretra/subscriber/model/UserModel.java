/*
 * Read-only row of server fields exposed through getters, plus two mutable flags that screens set
 * through setSubscribe and setView to track what the user has done with the row.
 */
package com.jalretra.subscriber.model;

/**
 * A user or video row from the server. The subscribe and view flags are kept on this device only.
 */
public class UserModel {
    private String userid;
    private String uuid;
    private String name;
    private String image;
    private String videoid;
    private String linktouserid;
    /**
     * Both flags are transient, so serializers that honour the modifier neither read nor write
     * them; they start false on every new object.
     */
    private transient boolean isSubscribe;
    private transient boolean isView;

    public String getUserid() {
        return userid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getLinktouserid() {
        return linktouserid;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }
}

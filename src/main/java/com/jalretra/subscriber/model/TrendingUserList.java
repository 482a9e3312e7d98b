/*
 * Read-only reply holding a status flag, a message and a list of UserModel rows; getData hands
 * back the stored list itself.
 */
package com.jalretra.subscriber.model;

import java.util.ArrayList;

/**
 * A server reply listing users or videos.
 */
public class TrendingUserList {
    private boolean status;
    private String massage;
    private ArrayList<UserModel> data;

    public boolean getStatus() {
        return status;
    }

    public String getMassage() {
        return massage;
    }

    public ArrayList<UserModel> getData() {
        return data;
    }
}

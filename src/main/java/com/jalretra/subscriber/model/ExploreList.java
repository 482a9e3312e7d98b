/*
 * Holds one Gson-mapped entry that pairs a card item with a list of videos. The JSON keys are
 * "cardItem" and "videoList", and @Expose lets Gson include these fields when it is set to require
 * that annotation.
 */
package com.jalretra.subscriber.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreList {
    @SerializedName("cardItem")
    @Expose
    private CardItem cardItem;
    @SerializedName("videoList")
    @Expose
    private List<Object> videoList = null;

    public CardItem getCardItem() {
        return this.cardItem;
    }

    public void setCardItem(CardItem cardItem) {
        this.cardItem = cardItem;
    }

    public List<Object> getVideoList() {
        return this.videoList;
    }

    public void setVideoList(List<Object> videoList) {
        this.videoList = videoList;
    }
}

/*
 * Holds one user or video record: counts of fans, following, hearts and videos, string ids and
 * timestamps, names, thumbnails and two flags. The counts are boxed Integers that start at 0, and
 * the strings start empty. Only a setter given null makes a getter return null. Unboxing a null
 * count into an int throws NullPointerException, so callers that accept outside data should expect
 * that case.
 */
package com.jalretra.subscriber.model;

public class UserDetail {
    /**
     * These four counts are Integer rather than int, so they can hold null, unlike the two boolean
     * flags.
     */
    Integer fans = Integer.valueOf(0);
    Integer following = Integer.valueOf(0);
    Integer heart = Integer.valueOf(0);
    Integer video = Integer.valueOf(0);
    String coversMedium = "";
    /**
     * Timestamps are kept as raw strings. Nothing here parses or checks their format.
     */
    String created_at = "";
    String digg = "";
    String id = "";
    /**
     * Read through isFollow() and written through setFollow, while verified below uses
     * getVerified.
     */
    boolean isFollow = false;
    String isParent = "";
    String nickName = "";
    String type = "";
    String uniqueId = "";
    String updated_at = "";
    String userId = "";
    boolean verified = false;
    String videoId = "";
    /**
     * Kept as a string, with no check that it is a loadable image address.
     */
    String videoThumb = "";

    public String getIsParent() {
        return this.isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoThumb() {
        return this.videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean getVerified() {
        return this.verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDigg() {
        return this.digg;
    }

    public void setDigg(String digg) {
        this.digg = digg;
    }

    public Integer getVideo() {
        return this.video;
    }

    public void setVideo(Integer video) {
        this.video = video;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getHeart() {
        return this.heart;
    }

    public void setHeart(Integer heart) {
        this.heart = heart;
    }

    public Integer getFans() {
        return this.fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getFollowing() {
        return this.following;
    }

    public void setFollowing(Integer following) {
        this.following = following;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoversMedium() {
        return this.coversMedium;
    }

    public void setCoversMedium(String coversMedium) {
        this.coversMedium = coversMedium;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}

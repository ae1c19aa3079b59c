package com.syrevo.app.android.live.pojo;

/**
 * A viewer of a live session (picture and id), kept under live_user_info by user id.
 */
public class UserInfo {
    private String imageUrl;
    private String userId;

    public UserInfo(String imageUrl, String userId) {
        this.imageUrl = imageUrl;
        this.userId = userId;
    }

    public UserInfo() {
    }

    public String getImageUrl() { return imageUrl; }
    public String getUserId() { return userId; }
}

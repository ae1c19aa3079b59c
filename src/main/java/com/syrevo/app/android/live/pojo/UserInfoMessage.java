package com.syrevo.app.android.live.pojo;

import java.util.List;

/**
 * Holds the viewers read from live_user_info for the listeners that collect them.
 */
public class UserInfoMessage {
    private final List<UserInfo> userInfoList;

    public UserInfoMessage(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public List<UserInfo> getUserInfoList() { return userInfoList; }
}

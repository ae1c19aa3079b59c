package com.syrevo.app.android.model;

/**
 * A blocked viewer under blocked_users_list/{astrologerId} as the older live screen reads it.
 */
public class BlockedUserModel {
    private String userId;

    public BlockedUserModel() {
    }

    public String getUserId() { return userId; }
}

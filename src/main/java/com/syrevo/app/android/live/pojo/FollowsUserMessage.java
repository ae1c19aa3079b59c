package com.syrevo.app.android.live.pojo;

/**
 * A follower entry under live_who_follows, keyed by user id; the reader checks the keys
 * astroId, userName, userId and follow.
 */
public class FollowsUserMessage {
    private String astroId;
    private String userName;
    private String userId;
    private boolean follow;

    public FollowsUserMessage(String astroId, String userName, String userId, boolean follow) {
        this.astroId = astroId;
        this.userName = userName;
        this.userId = userId;
        this.follow = follow;
    }

    public FollowsUserMessage() {
    }

    public String getAstroId() { return astroId; }
    public String getUserName() { return userName; }
    public String getUserId() { return userId; }
    public boolean isFollow() { return follow; }
}

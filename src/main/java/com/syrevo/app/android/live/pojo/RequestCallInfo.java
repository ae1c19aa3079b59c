/*
 * Holds one call event as seven strings, set together by the full constructor and read back only
 * through getters, since the class has no setters. The empty constructor leaves every field null,
 * so each getter of such an instance returns null.
 */
package com.syrevo.app.android.live.pojo;

/**
 * A call event pushed under live_voice_call_requested_by_users (e.g. KEY_END_CALL_BY_USER).
 */
public class RequestCallInfo {
    private String messageText;
    private String accessToken;
    private String astroId;
    private String userId;
    private String userName;
    private String userPic;
    private String callStatus;

    public RequestCallInfo(String messageText, String accessToken, String astroId, String userId,
                           String userName, String userPic, String callStatus) {
        this.messageText = messageText;
        this.accessToken = accessToken;
        this.astroId = astroId;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.callStatus = callStatus;
    }

    /**
     * Leaves all seven fields null; no setter in this class can fill them afterwards.
     */
    public RequestCallInfo() {
    }

    public String getMessageText() { return messageText; }
    public String getAccessToken() { return accessToken; }
    public String getAstroId() { return astroId; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserPic() { return userPic; }
    public String getCallStatus() { return callStatus; }
}

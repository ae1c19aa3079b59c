/*
 * Carries one gift send from a live session: sender name and id, gift picture and name, count,
 * message text and token. The full constructor sets every field and nothing changes them
 * afterwards, since there are only getters. The empty constructor leaves the strings null and
 * giftCount 0.
 */
package com.syrevo.app.android.live.pojo;

/**
 * The last gift a user sent in a live session, kept under live_who_sent_gifts by user id.
 */
public class GiftsAnimMessage {
    private String accessToken;
    private String messageText;
    private String userName;
    private String userId;
    private String giftPic;
    private String giftName;
    /**
     * Number of gifts in this send. It stays 0 in an instance from the empty constructor.
     */
    private int giftCount;

    public GiftsAnimMessage(String accessToken, String messageText, String userName, String userId,
                            String giftPic, String giftName, int giftCount) {
        this.accessToken = accessToken;
        this.messageText = messageText;
        this.userName = userName;
        this.userId = userId;
        this.giftPic = giftPic;
        this.giftName = giftName;
        this.giftCount = giftCount;
    }

    public GiftsAnimMessage() {
    }

    public String getAccessToken() { return accessToken; }
    public String getMessageText() { return messageText; }
    public String getUserName() { return userName; }
    public String getUserId() { return userId; }
    public String getGiftPic() { return giftPic; }
    public String getGiftName() { return giftName; }
    public int getGiftCount() { return giftCount; }
}

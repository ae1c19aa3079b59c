/*
 * One live chat entry, either plain text or a gift send marked by sentGift with giftPic and
 * giftName. It also carries the sender's details, the astrologer id, whether the sender follows,
 * and a send time. Only messageText and userFollow have setters, and every other field stays as
 * built.
 */
package com.syrevo.app.android.live.pojo;

import java.util.Date;

/**
 * One message under live_chat_msgs, as NewChatFragment sends it. The time is taken when the
 * message is built.
 */
public class NewChatMessage {
    private String messageText;
    private String userName;
    private String accessToken;
    private boolean sentGift;
    private String userId;
    private String userPic;
    private String astroId;
    private String giftPic;
    private String giftName;
    private boolean userFollow;
    /**
     * Epoch milliseconds from the building device's clock, or 0 when the empty constructor was
     * used.
     */
    private long messageTime;

    public NewChatMessage(String messageText, String userName, String accessToken, boolean sentGift,
                          String userId, String userPic, String astroId, String giftPic,
                          String giftName, boolean userFollow) {
        this.messageText = messageText;
        this.userName = userName;
        this.accessToken = accessToken;
        this.sentGift = sentGift;
        this.userId = userId;
        this.userPic = userPic;
        this.astroId = astroId;
        this.giftPic = giftPic;
        this.giftName = giftName;
        this.userFollow = userFollow;
        // The time is taken here rather than passed in, so two messages built within the same
        // millisecond get equal times.
        this.messageTime = new Date().getTime();
    }

    /**
     * Leaves the strings null, both flags false and messageTime 0.
     */
    public NewChatMessage() {
    }

    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }
    public String getUserName() { return userName; }
    public String getAccessToken() { return accessToken; }
    public boolean isSentGift() { return sentGift; }
    public String getUserId() { return userId; }
    public String getUserPic() { return userPic; }
    public String getAstroId() { return astroId; }
    public String getGiftPic() { return giftPic; }
    public String getGiftName() { return giftName; }
    public boolean getUserFollow() { return userFollow; }
    /**
     * The follow flag is the only boolean that can change after building, so a message can reflect
     * a follow made later.
     */
    public void setUserFollow(boolean userFollow) { this.userFollow = userFollow; }
    public long getMessageTime() { return messageTime; }
}

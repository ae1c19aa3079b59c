/*
 * Gift record between two users, filled by Gson from JSON and Serializable so it can go through
 * Java serialization. Each field is bound to a JSON key through @SerializedName and flagged with
 * @Expose, and the getters and setters only read and write those fields.
 */
package com.syrevo.app.android.live.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsersData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("receivedByUserId")
    @Expose
    private Integer receivedByUserId;
    @SerializedName("sentByUserId")
    @Expose
    private Integer sentByUserId;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives here: a String, a Double for
     * numbers, a map for objects, a list for arrays, or null.
     */
    @SerializedName("sendFromFeatureId")
    @Expose
    private Object sendFromFeatureId;
    @SerializedName("giftItemId")
    @Expose
    private Integer giftItemId;
    /**
     * The JSON key totalCoins differs from the field name, so the field can be renamed freely, but
     * the key must keep matching the incoming JSON.
     */
    @SerializedName("totalCoins")
    @Expose
    private Integer paidPriceInCoin;
    @SerializedName("astrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("giftName")
    @Expose
    private String giftName;
    @SerializedName("giftImage")
    @Expose
    private String giftImage;
    @SerializedName("userImage")
    @Expose
    private String userImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getReceivedByUserId() {
        return receivedByUserId;
    }

    public void setReceivedByUserId(Integer receivedByUserId) {
        this.receivedByUserId = receivedByUserId;
    }

    public Integer getSentByUserId() {
        return sentByUserId;
    }

    public void setSentByUserId(Integer sentByUserId) {
        this.sentByUserId = sentByUserId;
    }

    public Object getSendFromFeatureId() {
        return sendFromFeatureId;
    }

    public void setSendFromFeatureId(Object sendFromFeatureId) {
        this.sendFromFeatureId = sendFromFeatureId;
    }

    public Integer getGiftItemId() {
        return giftItemId;
    }

    public void setGiftItemId(Integer giftItemId) {
        this.giftItemId = giftItemId;
    }

    public Integer getPaidPriceInCoin() {
        return paidPriceInCoin;
    }

    public void setPaidPriceInCoin(Integer paidPriceInCoin) {
        this.paidPriceInCoin = paidPriceInCoin;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

}

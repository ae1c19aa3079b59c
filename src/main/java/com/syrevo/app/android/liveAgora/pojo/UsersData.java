/*
 * Gson model for one gift record: sender and receiver ids, the gift's id, name and image, a coin
 * total, and display names and images. Each field is bound to a fixed JSON key by @SerializedName
 * and marked @Expose, so it is still read and written when Gson is built to honour only exposed
 * fields. Number fields are boxed Integers, so a key missing from the JSON leaves them null rather
 * than 0. Serializable lets instances be written with Java serialization.
 */
package com.syrevo.app.android.liveAgora.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsersData implements Serializable {

    @SerializedName("astrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("giftImage")
    @Expose
    private String giftImage;
    @SerializedName("giftItemId")
    @Expose
    private Integer giftItemId;
    @SerializedName("giftName")
    @Expose
    private String giftName;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key totalCoins feeds this field even though the Java name differs. Renaming the
     * field keeps the key, but editing the annotation changes what is read.
     */
    @SerializedName("totalCoins")
    @Expose
    private Integer paidPriceInCoin;
    @SerializedName("receivedByUserId")
    @Expose
    private Integer receivedByUserId;
    /**
     * Typed Object, so Gson fills it with whatever JSON arrives. A string stays a String, any
     * number becomes a Double, an object becomes a map, and null stays null.
     */
    @SerializedName("sendFromFeatureId")
    @Expose
    private Object sendFromFeatureId;
    @SerializedName("sentByUserId")
    @Expose
    private Integer sentByUserId;
    @SerializedName("userImage")
    @Expose
    private String userImage;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public Integer getGiftItemId() {
        return giftItemId;
    }

    public String getGiftName() {
        return giftName;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the value read from the totalCoins key.
     */
    public Integer getPaidPriceInCoin() {
        return paidPriceInCoin;
    }

    public Integer getReceivedByUserId() {
        return receivedByUserId;
    }

    public Object getSendFromFeatureId() {
        return sendFromFeatureId;
    }

    public Integer getSentByUserId() {
        return sentByUserId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftItemId(Integer giftItemId) {
        this.giftItemId = giftItemId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPaidPriceInCoin(Integer paidPriceInCoin) {
        this.paidPriceInCoin = paidPriceInCoin;
    }

    public void setReceivedByUserId(Integer receivedByUserId) {
        this.receivedByUserId = receivedByUserId;
    }

    public void setSendFromFeatureId(Object sendFromFeatureId) {
        this.sendFromFeatureId = sendFromFeatureId;
    }

    public void setSentByUserId(Integer sentByUserId) {
        this.sentByUserId = sentByUserId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}

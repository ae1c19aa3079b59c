// Stand-in for the Freshchat Android SDK's FreshchatUser (com.freshchat.consumer.sdk), which is
// not served here. The chat user's details as the app reads and sets them.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String externalId;
    private String restoreId;
    private String firstName;
    private String phoneCountryCode;
    private String phone;

    FreshchatUser() {
    }

    FreshchatUser(FreshchatUser other) {
        externalId = other.externalId;
        restoreId = other.restoreId;
        firstName = other.firstName;
        phoneCountryCode = other.phoneCountryCode;
        phone = other.phone;
    }

    void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /** The id that restores this user's conversations on another install; null until identified. */
    public String getRestoreId() {
        return restoreId;
    }

    void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}

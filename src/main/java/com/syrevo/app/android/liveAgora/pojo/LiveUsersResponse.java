/*
 * Gson maps the live-users reply into this bean: a text success flag, a message and a list of
 * UsersData, each read from the JSON key named in its @SerializedName. @Expose keeps every field
 * in play even under a Gson that skips unexposed fields.
 */
package com.syrevo.app.android.liveAgora.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The gift senders of one live session. success is text, so callers compare it with "true".
 */
public class LiveUsersResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as an empty list, so a reply without usersData gives no senders, but setUsersData may
     * still set it to null.
     */
    @SerializedName("usersData")
    @Expose
    private ArrayList<UsersData> usersData = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<UsersData> getUsersData() {
        return usersData;
    }

    public void setUsersData(ArrayList<UsersData> usersData) {
        this.usersData = usersData;
    }
}

/*
 * Plain mutable holder for one participant's entry in a live call: ids, display name and picture,
 * a status string, a call-duration string, an in-call flag, a request time and an order number,
 * with no logic beyond field access.
 */
package com.syrevo.app.android.live.pojo;

public class LiveCallUserInfo {
    private String userName;
    private String userId;
    private String AstroId;
    private String userPic;
    private String callStatus;
    private String totalTimeCall;
    private boolean isInCall;
    private long requestTime;
    private int orderNo;


    /**
     * Sets only the two ids, the status and the order number; name, picture and duration stay
     * null, request time stays 0 and the in-call flag stays false until their setters run.
     */
    public LiveCallUserInfo(String AstroId,String userId,String callStatus,int orderNo) {
        this.AstroId = AstroId;
        this.userId = userId;
        this.callStatus = callStatus;
        this.orderNo = orderNo;
    }

    /**
     * Leaves every field at its default, so callers fill the object through the setters.
     */
    public LiveCallUserInfo() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAstroId() {
        return AstroId;
    }

    public void setAstroId(String astroId) {
        this.AstroId = astroId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public boolean isInCall() {
        return isInCall;
    }

    /**
     * Writes the isInCall field; the accessor pair is named isInCall/setInCall rather than after
     * the field itself.
     */
    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalTimeCall() {
        return totalTimeCall;
    }

    public void setTotalTimeCall(String totalTimeCall) {
        this.totalTimeCall = totalTimeCall;
    }
}

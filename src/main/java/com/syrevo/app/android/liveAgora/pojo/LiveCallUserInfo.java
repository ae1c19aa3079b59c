/*
 * Mutable holder for one user's live-call record: two ids, a text call status, an ordering number,
 * an in-call flag, a duration string and a request time. The four-argument constructor fills only
 * the ids, status and order number. The name, picture and duration stay null, the flag stays false
 * and the request time stays 0 until their setters run.
 */
package com.syrevo.app.android.liveAgora.pojo;

public class LiveCallUserInfo {
   private String AstroId;
   private String userId;
   private String callStatus;
   private String userName;
   private String userPic;
   /**
    * Exposed as isInCall and setInCall, so JavaBeans-style access sees this boolean property as
    * inCall.
    */
   private boolean isInCall;

   private int orderNo;

    /**
     * Kept as text, not as a number, so any arithmetic on it needs parsing first.
     */
    private String totalTimeCall;

    /**
     * Never set by either constructor; it stays 0 until setRequestTime is called.
     */
    private long requestTime;

    public LiveCallUserInfo( String AstroId, String userId, String callStatus, int orderNo) {

        this.AstroId = AstroId;
        this.userId = userId;
        this.callStatus = callStatus;
        this.orderNo = orderNo;

    }

    public String getAstroId() {
        return AstroId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getTotalTimeCall() {
        return totalTimeCall;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public boolean isInCall() {
        return isInCall;
    }

    public void setAstroId(String astroId) {
        AstroId = astroId;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setTotalTimeCall(String totalTimeCall) {
        this.totalTimeCall = totalTimeCall;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * Creates a fully empty record to be filled through the setters alone.
     */
    public LiveCallUserInfo() {
    }
}

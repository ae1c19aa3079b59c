// Stand-in for com.payu.custombrowser.bean.CustomBrowserConfig (PayU Custom Browser SDK, not
// served): the transaction and the options the custom browser opens the payment page with.
package com.payu.custombrowser.bean;

public class CustomBrowserConfig {
    private String postURL;
    private String payuPostData;
    private String merchantCheckoutActivityPath;
    private boolean viewPortWideEnable;
    private boolean autoApprove;
    private boolean autoSelectOTP;
    private boolean disableBackButtonDialog;
    private boolean merchantSMSPermission;
    private int enableSurePay;

    /**
     * The merchant key and transaction id are dropped in this stub, whereas PayU's own config
     * keeps them for the payment page.
     */
    public CustomBrowserConfig(String merchantKey, String transactionID) {
    }

    public String getPostURL() {
        return postURL;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public void setMerchantCheckoutActivityPath(String merchantCheckoutActivityPath) {
        this.merchantCheckoutActivityPath = merchantCheckoutActivityPath;
    }

    public void setViewPortWideEnable(boolean viewPortWideEnable) {
        this.viewPortWideEnable = viewPortWideEnable;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public void setAutoSelectOTP(boolean autoSelectOTP) {
        this.autoSelectOTP = autoSelectOTP;
    }

    public void setDisableBackButtonDialog(boolean disableBackButtonDialog) {
        this.disableBackButtonDialog = disableBackButtonDialog;
    }

    public void setMerchantSMSPermission(boolean merchantSMSPermission) {
        this.merchantSMSPermission = merchantSMSPermission;
    }

    public void setEnableSurePay(int enableSurePay) {
        this.enableSurePay = enableSurePay;
    }
}

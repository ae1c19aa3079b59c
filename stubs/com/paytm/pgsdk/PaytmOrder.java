// Stand-in for com.paytm.pgsdk.PaytmOrder (Paytm All-in-One SDK, not served): the order a
// transaction token was issued for. The constructor takes what the app passes (no merchant id);
// the callback address is not needed, as no page is loaded.
package com.paytm.pgsdk;

public class PaytmOrder {
    private final String orderId;
    private final String txnToken;
    private final String amount;

    public PaytmOrder(String orderId, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.txnToken = txnToken;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getAmount() {
        return amount;
    }
}

// Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback (Paytm All-in-One SDK, not served):
// how the SDK reports a transaction's end. The bundle holds the gateway's fields (ORDERID,
// TXNAMOUNT, STATUS, RESPMSG).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle response);

    void onTransactionCancel(String message, Bundle response);
}

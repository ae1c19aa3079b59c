// Stand-in for com.payu.paymentparamhelper.PostData (PayU SDK, not served): a result code, status
// and value, such as a computed hash.
package com.payu.paymentparamhelper;

public class PostData {
    private int code;
    private String status;
    private String result;

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

/*
 * Callback that receives the full text of a retrieved SMS message.
 */
package com.syrevo.app.android.smsretreiver;

public interface OtpListener {
    void otpReceived(String otp);
}

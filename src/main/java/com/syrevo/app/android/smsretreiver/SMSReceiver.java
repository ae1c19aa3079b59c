/*
 * Receives the SMS Retriever broadcast from Google Play services and routes its outcome to as many
 * as two listeners, each set through its own setter. The OTPReceiveListener gets every handled
 * outcome: the message, a timeout or an error text. The OtpListener, always an
 * OtpVerificationActivity, gets the message only when it is non-empty and gets errors as long
 * toasts; it gets nothing on a timeout. Exceptions raised while handling are caught and printed.
 */
package com.syrevo.app.android.smsretreiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;
import com.syrevo.app.android.activities.OtpVerificationActivity;

public class SMSReceiver extends BroadcastReceiver {
    /**
     * This field is set only through setOtpListener, which takes an OtpVerificationActivity, so
     * the casts in onReceive hold.
     */
    private OtpListener otpListener;
    private OTPReceiveListener otpReceiveListener;

    /** The listener of the older sign-up and forgot-password screens. */
    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    public final void setOtpListener(OtpVerificationActivity otpListener) {
        this.otpListener = otpListener;
    }

    public final void setOTPListener(OTPReceiveListener otpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Other actions, and intents that lack extras or a status, are ignored without any
            // callback.
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    if (status != null) {
                        int statusCode = status.getStatusCode();
                        // Status 0 takes the message path. 7, 13 and 17 report NETWORK ERROR, SOME
                        // THING WENT WRONG and API NOT CONNECTED, 15 is a timeout, and any other
                        // code is dropped.
                        if (statusCode != 0) {
                            if (statusCode != 7) {
                                if (statusCode != 13) {
                                    // A timeout reaches only the OTPReceiveListener; the activity
                                    // shows no toast for it.
                                    if (statusCode == 15) {
                                        if (this.otpReceiveListener != null) {
                                            this.otpReceiveListener.onOTPTimeOut();
                                        }
                                        return;
                                    }
                                    if (statusCode != 17) {
                                        return;
                                    }
                                    if (this.otpReceiveListener != null) {
                                        this.otpReceiveListener.onOTPReceivedError("API NOT CONNECTED");
                                    }
                                    OtpListener otpListener = this.otpListener;
                                    if (otpListener != null) {
                                        ((OtpVerificationActivity) otpListener).showLongToast("API NOT CONNECTED");
                                        return;
                                    }
                                    return;
                                }
                                if (this.otpReceiveListener != null) {
                                    this.otpReceiveListener.onOTPReceivedError("SOME THING WENT WRONG");
                                }
                                OtpListener otpListener2 = this.otpListener;
                                if (otpListener2 != null) {
                                    ((OtpVerificationActivity) otpListener2).showLongToast("SOME THING WENT WRONG");
                                    return;
                                }
                                return;
                            }
                            if (this.otpReceiveListener != null) {
                                this.otpReceiveListener.onOTPReceivedError("NETWORK ERROR");
                            }
                            OtpListener otpListener3 = this.otpListener;
                            if (otpListener3 != null) {
                                ((OtpVerificationActivity) otpListener3).showLongToast("NETWORK ERROR");
                                return;
                            }
                            return;
                        }
                        String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        // The older listener gets any non-null message, even an empty one, while
                        // the activity listener also needs it non-empty; both receive the whole
                        // SMS text, not an extracted code.
                        if (this.otpReceiveListener != null && message != null) {
                            this.otpReceiveListener.onOTPReceived(message);
                        }
                        if (this.otpListener == null || message == null || message.isEmpty()) {
                            return;
                        }
                        this.otpListener.otpReceived(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

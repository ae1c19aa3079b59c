package com.syrevo.app.android.smsretreiver;

public interface OtpListener {
}

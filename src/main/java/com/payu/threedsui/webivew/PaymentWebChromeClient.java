/*
 * Chrome client for the payment WebView that turns down new-window requests and accepts
 * before-unload prompts without showing a dialog.
 */
package com.payu.threedsui.webivew;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PaymentWebChromeClient extends WebChromeClient {
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Confirming lets the page unload; returning true tells the WebView the prompt is handled.
        if (result != null) {
            result.confirm();
        }

        return true;
    }
}

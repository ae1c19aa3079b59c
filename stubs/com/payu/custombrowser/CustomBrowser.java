// Stand-in for com.payu.custombrowser.CustomBrowser (PayU Custom Browser SDK, not served; a payment
// service). The real one posts the payment form to PayU in a web view. Here no PayU page can load,
// so every transaction ends unpaid: onPaymentFailure gets the failed transaction built from the
// posted form, or onCBErrorReceived when there is no form to post. Callbacks run on the main thread.
package com.payu.custombrowser;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomBrowser {
    public static final int ERROR_NO_POST_DATA = 1;

    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String postData = config.getPayuPostData();
        if (postData == null || postData.isEmpty() || config.getPostURL() == null || config.getPostURL().isEmpty()) {
            main.post(() -> callback.onCBErrorReceived(ERROR_NO_POST_DATA, "Payment data or URL is missing"));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                String name = Uri.decode(pair.substring(0, eq));
                if (name.equals("hash")) continue;
                response.put(name, Uri.decode(pair.substring(eq + 1)));
            }
            response.put("status", "failure");
            response.put("unmappedstatus", "failed");
            response.put("error_Message", "The payment page could not be loaded");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> callback.onPaymentFailure(response.toString(), ""));
    }
}

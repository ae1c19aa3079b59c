/*
 * Runs a PayPal payment inside a WebView. onCreate builds the binding, enables JavaScript and DOM
 * storage, and loads a backend order-creation page built from the backend URL, the gateway id, the
 * productId intent extra and the stored user_id. PaypalWebViewClient and
 * PaypalBackNavigationAction each receive this activity. Results leave through finishWithResult,
 * which hands the outcome back with result code 125 and closes the screen.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.WebViewBinding;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;
import com.syrevo.app.android.utilities.ViewUtils;

public final class PaypalPaymentActivity extends BaseActivity {
    private WebViewBinding binding;
    private ProgressBar spinner;
    private WebView webview;
    private String productId = "";
    private String userId = "";
    private String paymentGatewayId = "6";
    private String payPalUrl = "";
    /**
     * Sent back as paypal_req_type; it stays false until setPaymentSuccess(true) is called.
     */
    private boolean isPaymentSuccess;

    /**
     * Clears the success flag before finishing because finishWithResult reads it. The caller then
     * gets a null PayPal id and status code "30".
     */
    public static void cancelPayment(PaypalPaymentActivity $this) {
        $this.isPaymentSuccess = false;
        $this.finishWithResult((String) null, "30");
    }

    /**
     * getSpinner and getWebview are null until onCreate assigns them from the binding.
     */
    public final ProgressBar getSpinner() {
        return this.spinner;
    }

    public final WebView getWebview() {
        return this.webview;
    }

    /**
     * Must be called before finishWithResult for a success to be reported, since the flag is read
     * when the result Intent is built.
     */
    public final void setPaymentSuccess(boolean paymentSuccess) {
        this.isPaymentSuccess = paymentSuccess;
    }

    /**
     * paypalID may be null, as cancelPayment passes. The launching screen receives these three
     * extras under the fixed result code 125, and the screen is finished right after.
     */
    public final void finishWithResult(String paypalID, String statusCode) {
        Intent intent = new Intent();

        intent.putExtra("paypal_req_type", this.isPaymentSuccess);
        intent.putExtra("Paypal_id", paypalID);
        intent.putExtra("Paypal_Transaction_Status_Code", statusCode);

        this.setResult(125, intent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater temp1 = getLayoutInflater();
        View view = temp1.inflate(R.layout.activity_paypal_webview, null, false);
        // id of the view reported if it is missing from the layout
        int missingId = R.id.progressBar1;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar1);
        if (progressBar != null) {
            missingId = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
            if (webView != null) {
                this.binding = new WebViewBinding((ConstraintLayout) view, progressBar, webView);
                this.setContentView(this.binding.getRoot());

                // Null when the extra is absent; string concatenation then puts the text "null"
                // into the URL.
                String temp4 = this.getIntent().getStringExtra("productId"), productId = temp4;

                this.productId = productId;
                SharedPreferenceUtil sharedPreferenceUtil = this.sharedPreferenceUtil;
                SharedPreferenceUtil temp5 = sharedPreferenceUtil, prefsManager = temp5;

                // A missing user_id falls back to "", which is sent as an empty userId parameter.
                temp4 = prefsManager.getString("user_id", "");

                this.userId = temp4;
                WebViewBinding binding = this.binding;

                this.spinner = binding.progressBar1;
                WebView webView2 = binding.webview;
                this.webview = webView2;
                webView2.setWebViewClient(new PaypalWebViewClient(this));
                webView2.getSettings().setJavaScriptEnabled(true);
                webView2.getSettings().setDomStorageEnabled(true);
                webView2.setOverScrollMode(2);

                // The app.backend.url setting, when set, points the page at that backend.
                String share = com.syrevo.app.android.network.RetrofitClient.backendUrl("https://www.app-host.example/api/");
                String str1 = "api/";
                String paypal = "paypal";
                boolean flag = false;
                // Case-sensitive replacement of every "api/" with "paypal". A backend URL ending
                // in "/api/" therefore ends in "/paypal", and the order path is appended after it.
                String s1 = kotlin.text.StringsKt.replace(share, str1, paypal, flag);

                // For example, productId "42" and userId "7" give base +
                // "/create/order?paymentGatewayId=6&productId=42&userId=7". The values are
                // appended as they are, without URL encoding.
                String temp7 = s1 + "/create/order?paymentGatewayId=" + this.paymentGatewayId + "&productId=" + this.productId + "&userId=" + this.userId;
                this.payPalUrl = temp7;

                webView2.loadUrl(temp7);
                ViewUtils.registerBackHandler(this, new PaypalBackNavigationAction(this), false);
                return;
            }
        }
        // Reached only when progressBar1 or webview is absent; missingId names whichever lookup
        // failed first.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

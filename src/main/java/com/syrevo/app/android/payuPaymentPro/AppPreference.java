/*
 * Holds string constants for a PayU payment flow, namely two result URLs and key names for
 * transaction, amount, tax, product and coin values. It also provides a helper that closes the
 * on-screen keyboard for an activity.
 */
package com.syrevo.app.android.payuPaymentPro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class AppPreference {

    public static final String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    public static final String FAILURE_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
    public static final String KEY_TXN_ID = "key_txn_id";
    public static final String KEY_RECHARGE_AMT = "amt";
    public static final String KEY_RECHARGE_AMT_TAX = "tax";
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_PRODUCT_NAME = "productName";
    public static final String KEY_COINS = "coins";
    public static final String PRODUCT_INFO = "product_info";
    public static final String PAYU_EMAIL = "payer@shop.example";

    public static void hideKeyboard(AppCompatActivity activity) {
        // The keyboard is dismissed through the focused view's window token. With no focused view
        // there is no token to use, so the call is skipped.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests the default hide behaviour, with no extra conditions.
            keyboard.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}

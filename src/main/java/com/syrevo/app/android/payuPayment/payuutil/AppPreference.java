/*
 * Holds shared string constants and one helper. The constants are type tags, bundle key names,
 * payment success and failure URLs, a contact email and merchant credentials. The helper hides the
 * soft keyboard for an activity.
 */
package com.syrevo.app.android.payuPayment.payuutil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class AppPreference {

      /**
       * Type tags that identify the kind of live, sign, horoscope, chat or wallet event being
       * handled.
       */
      public static final String TYPE_LIVE = "Live";
      public static final String TYPE_LIVE_FROM_PANEL = "live_from_panel";
      public static final String TYPE_SUN_SIGN = "type_sun_sign";
      public static final String TYPE_MOON_SIGN = "type_moon_sign";
      public static final String TYPE_HOROSCOPE = "type_horoscope";

      public static final String TYPE_CHAT_ACCEPTED = "chat_accepted";
      public static final String TYPE_CHAT_REJECTED = "chat_rejected";

      public static final String TYPE_CHAT_WALLET_DEDUCT = "wallet_deduct";
      public static final String TYPE_CALL_WALLET_DEDUCT = "wallet_call_deduct";

      /**
       * Key names for passing recharge amount, tax, transaction and product details between
       * screens.
       */
      public static final String KEY_RECHARGE_AMT = "amt";
      public static final String KEY_RECHARGE_AMT_TAX = "tax";
      public static final String KEY_TXN_ID = "key_txn_id";
      public static final String KEY_PRODUCT_ID = "productId";
      public static final String KEY_PRODUCT_NAME = "productName";
      public static final String KEY_COINS = "coins";
      public static final String PRODUCT_INFO = "product_info";
     /**
      * Fixed redirect URLs that the payment flow reports failure and success to.
      */
     public static final String FAILURE_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
     public static final String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";

      public static final String PAYU_EMAIL = "payments@merchant.example";


      /**
       * Merchant key and salt used when building payment hashes.
       */
      public static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";
      public static final String SALT_KEY = "YOUR_SALT";

    /**
     * Works only while some view in the activity still has focus; it needs that view's window
     * token.
     */
    public static void hideKeyboard(AppCompatActivity activity){
        View view = activity.getCurrentFocus();

        // With no focused view, the method returns without touching the keyboard.
        if (view != null){
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            // Flag 0 requests a plain hide with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

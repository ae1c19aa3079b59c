/*
 * Runs a PayU checkout inside the PayU custom browser. On first creation it reads a parcelled
 * PayuConfig from the intent extras and scans its URL-encoded post data for the merchant key,
 * transaction id and gateway code. It then builds a CustomBrowserConfig that posts that data to a
 * fixed payment URL. A callback object receives the outcome: success and failure both return the
 * PayU and merchant responses to the calling activity as result extras, then finish. When a VPA is
 * entered, it hashes a pipe-joined string with SHA-512 locally and passes the hex digest to the
 * dialog.
 */
package com.syrevo.app.android.payuPayment.paymentsActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.PayuConfig;
import com.payu.paymentparamhelper.PostData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PaymentsActivity extends FragmentActivity {

    private PayuConfig payuConfig;
    private String url;
    private String UTF = "UTF-8";
    private String merchantKey;
    private String salt;
    private String merchantHash;
    private PayUChecksum checksum;
    /**
     * Set only when the post data carries pg=NB, and later handed to setViewPortWideEnable.
     */
    private boolean viewPortWide = false;
    /**
     * Filled from the txnid pair. It stays null if no such pair exists and is passed as-is to the
     * browser config.
     */
    private String txnId = null;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // When the activity is recreated with saved state, none of the setup below runs, so the
        // custom browser is launched only on first creation.
        if (savedInstanceState == null) {
            bundle = getIntent().getExtras();

            if (bundle != null) {
                // If this extra is missing, the whole block below is skipped: no browser opens and
                // the activity is not finished.
                payuConfig = bundle.getParcelable("payuConfig");
            }

            String postData;


            if (payuConfig != null) {

                url = "https://secure.payu.in/_payment";

                postData = payuConfig.getData();

                String[] strValuesArray = null;

                if (postData != null) {
                    // Splits the URL-encoded post data into key=value pairs, for example
                    // "key=abc&txnid=T1&pg=NB" into three pairs.
                    strValuesArray = payuConfig.getData().split("&");
                }


                if (strValuesArray != null) {
                    String postDataValue;
                    for (String str : strValuesArray) {
                        // A pair with an empty value such as "udf1=" splits to one element and is
                        // skipped. A value that itself contains '=' keeps only the text before
                        // that second '='.
                        String[] strValues = str.split("=");
                        if (strValues.length < 2) {
                            continue;
                        }
                        postDataValue = strValues[1];
                        // Only key, txnid and pg are read, and a repeated key lets the later pair
                        // win. For the example above, merchantKey becomes abc, txnId becomes T1
                        // and viewPortWide becomes true.
                        switch (strValues[0]) {
                            case "key":
                                merchantKey = postDataValue;
                                break;

                            case "txnid":
                                txnId = postDataValue;
                                break;

                            case "pg":
                                if (postDataValue.contentEquals("NB")) {
                                    viewPortWide = true;
                                    break;
                                }
                                break;
                        }
                    }
                }

                // Success and failure return data to the caller before finishing. Terminate and
                // back-approve just finish.
                PayUCustomBrowserCallback customBrowserCallback = new PayUCustomBrowserCallback() {

                    @Override
                    public void onCBErrorReceived(int code, String errormsg) {
                    }

                    @Override
                    public void setCBProperties(WebView webview, Bank bank) {
                    }

                    @Override
                    public void onPaymentFailure(String payuResponse, String merchantResponse) {
                        Intent intent = new Intent();
                        intent.putExtra("result", merchantResponse);
                        intent.putExtra("payu_response", payuResponse);
                        if (merchantHash != null) {
                            intent.putExtra("merchant_hash", merchantHash);
                        }
                        // 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result
                        // that still carries both responses.
                        setResult(0, intent);
                        finish();
                    }

                    @Override
                    public void onPaymentTerminate() {
                        // Finishes without setResult, so the caller gets RESULT_CANCELED with no
                        // data.
                        finish();
                    }

                    @Override
                    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                        Intent intent = new Intent();
                        intent.putExtra("result", merchantResponse);
                        intent.putExtra("payu_response", payuResponse);
                        if (merchantHash != null) {
                            intent.putExtra("merchant_hash", merchantHash);
                        }
                        // -1 is Activity.RESULT_OK.
                        setResult(-1, intent);
                        finish();
                    }

                    @Override
                    public void onBackApprove() {
                        finish();
                    }

                    @Override
                    public void onBackDismiss() {
                        super.onBackDismiss();
                    }

                    @Override
                    public void onBackButton(AlertDialog.Builder builder) {
                        super.onBackButton(builder);
                    }

                    @Override
                    public void onVpaEntered(String vpaAddress, final PackageListDialogFragment packageListDialogFragment) {

                        // key|validateVPA|vpa|salt, hashed locally with SHA-512
                        String hashString = "YOUR_MERCHANT_KEY"
                                + "|" + "validateVPA"
                                + "|" + vpaAddress
                                + "|" + "YOUR_SALT";


                        // The lowercase hex SHA-512 digest of the string is the value the dialog
                        // is asked to verify.
                        String apiHash = calculateHash(hashString.toString()).getResult();
                        packageListDialogFragment.verifyVpa(apiHash);
                    }

                    // Wraps the digest in a PostData: code 0 and status SUCCESS with the hex
                    // string, or status ERROR with a message if SHA-512 is unavailable.
                    private PostData calculateHash(String hashString) {
                        try {
                            StringBuilder hash = new StringBuilder();
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                            // getBytes() uses the platform default charset, which is UTF-8 on
                            // Android.
                            messageDigest.update(hashString.getBytes());
                            byte[] mdbytes = messageDigest.digest();
                            for (byte hashByte : mdbytes) {
                                // Turns each byte into exactly two hex digits: adding 0x100 forces
                                // three digits and substring(1) drops the leading 1. For example,
                                // byte 0x0a becomes 0x10a, which gives "10a" and then "0a".
                                hash.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
                            }
                            return getReturnData(0, "SUCCESS", hash.toString());
                        } catch (NoSuchAlgorithmException e) {
                            return getReturnData(5015, " Message digest sha 512 not found!");
                        }
                    }

                    protected PostData getReturnData(int code, String status, String result) {
                        PostData returnData = new PostData();
                        returnData.setCode(code);
                        returnData.setStatus(status);
                        returnData.setResult(result);
                        return returnData;
                    }

                    // Shorthand for failures, which always carry status ERROR.
                    protected PostData getReturnData(int code, String result) {
                        return getReturnData(code, "ERROR", result);
                    }
                };

                // Uses the key and transaction id parsed above, so either is null if its pair was
                // absent from the post data.
                CustomBrowserConfig customBrowserConfig = new CustomBrowserConfig(merchantKey, txnId);
                customBrowserConfig.setViewPortWideEnable(viewPortWide);
                customBrowserConfig.setAutoApprove(false);
                customBrowserConfig.setAutoSelectOTP(true);
                customBrowserConfig.setDisableBackButtonDialog(false);
                customBrowserConfig.setMerchantSMSPermission(true);
                customBrowserConfig.setEnableSurePay(3);
                customBrowserConfig.setMerchantCheckoutActivityPath("com.payu.testapp.MerchantCheckoutActivity");
                customBrowserConfig.setPostURL(url);
                if (payuConfig != null) {
                    customBrowserConfig.setPayuPostData(payuConfig.getData());
                }

                CustomBrowser customBrowser = new CustomBrowser();

                // Opens the browser over this activity; the outcome then arrives only through the
                // callback above.
                customBrowser.addCustomBrowser(this, customBrowserConfig, customBrowserCallback);
            }
        }
    }
}

/*
 * Handles phone-number sign-in: the user picks a country and enters a mobile number, login sends
 * it with device details to logInByMobile, and LoginOtpRequestCallback handles the reply. onCreate
 * builds the view binding, colours the status bar and chooses the starting dialing code from the
 * network country or the picker default. It then wires the buttons and opens Google's phone-number
 * hint picker, whose result reaches handleHintResult through hintDialog. matchOtp checks an OTP,
 * and on success stores the session keys in shared preferences and finishes with RESULT_OK.
 * LoginResultListener and LoginClickListener instances, each built with this activity and a small
 * int, serve as the result, country-change and click handlers.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.hbb20.CountryCodePicker;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LoginNumberBinding;
import com.syrevo.app.android.model.LoginModel;
import com.syrevo.app.android.model.MatchOtpModel;
import com.syrevo.app.android.model.TokenDetails;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    private LoginNumberBinding binding;
    private CountryCodePicker cpp;
    private String phone = "";
    /**
     * Dialing code sent with login requests; "91" is only the starting value, replaced in onCreate
     * before the login button is wired.
     */
    private String countryCode = "91";
    /**
     * Launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult to run before the activity reaches STARTED; this one receives the
     * hint picker's result.
     */
    private final ActivityResultLauncher hintDialog = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            new LoginResultListener(this, 0));
    /**
     * Receives results of activities started through getOtpResultLauncher.
     */
    private ActivityResultLauncher otpResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new LoginResultListener(this, 1));

    static {
        DEFAULT_VALUE = 0;
    }

    public static void updateCountryCode(LoginActivity activity) {
        // Copies the picker's current selection so the next login sends the country the user
        // chose.
        activity.countryCode = activity.cpp.getSelectedCountryCode();
    }

    /** Validates the entered number and sends the mobile login request. */
    public static void login(LoginActivity activity) {
        // Trimmed first, so surrounding spaces neither count toward the length nor reach the
        // server; e.g. " 123 " becomes "123", length 3, and is rejected below.
        activity.phone = StringsKt.trim(String.valueOf(activity.binding.etMobile.getText())).toString();
        // Anything under four characters, empty included, gets the valid_num toast and no request.
        if (activity.phone.length() == 0 || activity.phone.length() < 4) {
            String message = activity.getString(R.string.valid_num);
            activity.showToast(message, false);
            return;
        }
        // Copied into locals so the callback receives the values as they were when this request
        // was sent, even if the fields change later.
        String countryCode = activity.countryCode;
        String phone = activity.phone;
        if (NetworkState.isNetworkAvailable(activity)) {
            // The progress dialog is not shown on an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.showProgressDialog();
            }
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("mobile", phone);
            map.put("mobileCountryCode", countryCode);
            map.put("networkprovider", activity.getNetworkProvider());
            map.put("isAstrologer", Boolean.FALSE);
            map.put("platformId", "1");
            map.put("deviceBrand", activity.getDeviceName());
            map.put("deviceModel", Build.MODEL);
            map.put("deviceId", activity.getAndroidId());
            // The activity is passed twice, together with the code and number, to the callback
            // that handles the OTP request reply.
            RetrofitClient.createApi().logInByMobile(map)
                    .enqueue(new LoginOtpRequestCallback(activity, activity, countryCode, phone));
            return;
        }
        AppDialogs.showNoInternetDialog(activity);
    }

    /** Fills the mobile field from the picked phone number, dropping its country prefix. */
    public static void handleHintResult(LoginActivity activity, ActivityResult result) {
        // A cancelled or failed picker leaves the mobile field unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            Credential credential;
            if (intent != null) {
                credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
            } else {
                credential = null;
            }
            // Only "+"-prefixed IDs are trimmed, and only at two lengths: 13 characters is read as
            // "+", two code digits and ten digits, e.g. "+911234567890" becomes "1234567890"; 14
            // characters drops a three-digit code the same way. Other IDs leave the field
            // unchanged.
            if (StringsKt.startsWith(credential.getId(), "+", false)) {
                if (credential.getId().length() == 13) {
                    activity.binding.etMobile.setText(credential.getId().substring(3));
                    return;
                }
                if (credential.getId().length() == 14) {
                    activity.binding.etMobile.setText(credential.getId().substring(4));
                }
            }
        }
    }

    /**
     * Verify of the login OTP dialog (DialogBoxError.showLoginOtpDialog): checks the typed code
     * with matchOtp; a match keeps the session and hands successful_logIn back to the caller, as
     * LoginResultListener does for the OTP screen; otherwise the server's message is shown.
     */
    public final void matchOtp(LoginModel data, String countryCode, String number, String verificationToken) {
        // Offline, the no-internet dialog is shown and no progress dialog is opened.
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this);
            return;
        }
        showProgressDialog();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // requestUuid comes from the login reply, tying this check to that earlier request.
        map.put("requestUuid", data.getRequestUuid());
        map.put("verificationToken", verificationToken);
        map.put("mobileCountryCode", countryCode);
        map.put("mobileNumber", number);
        map.put("platformId", "1");
        map.put("deviceBrand", getDeviceName());
        map.put("deviceModel", Build.MODEL);
        map.put("deviceId", String.valueOf(getAndroidId()));
        RetrofitClient.createApi().matchOtp(map).enqueue(new Callback<MatchOtpModel>() {
            @Override
            public void onResponse(Call<MatchOtpModel> call, Response<MatchOtpModel> response) {
                dismissProgressDialog();
                MatchOtpModel body = response.body();
                // A missing body, missing data or a false success flag all count as failure; with
                // a body present the server's error message is shown, otherwise an empty message.
                if (body == null || body.getData() == null || !body.getData().getSuccess()) {
                    showMessage(body != null ? body.getError().getMessage() : "");
                    return;
                }
                TokenDetails tokens = body.getData().getTokenDetails();
                // These keys, user_id, token and user_uuid_api, are read by other screens such as
                // LiveGiftsOrdersActivity for authenticated requests; both tokens are stored with
                // the "Bearer " prefix so they can be sent as stored.
                sharedPreferenceUtil.putString("user_id", String.valueOf(tokens.getUserId()));
                sharedPreferenceUtil.putString("token", "Bearer " + tokens.getToken());
                sharedPreferenceUtil.putString("refresh_token", "Bearer " + tokens.getRefresh_token());
                sharedPreferenceUtil.putString("user_uuid_api", body.getData().getUserDto().getUserUuid());
                sharedPreferenceUtil.putString("mobileNumber", number);
                sharedPreferenceUtil.putString("country_code", countryCode);
                // save runs after all puts, so the whole session is written together.
                sharedPreferenceUtil.save();
                // The result is set before finish so the caller that started this activity
                // receives successful_logIn.
                setResult(RESULT_OK, new Intent().putExtra("successful_logIn", true));
                finish();
            }

            @Override
            public void onFailure(Call<MatchOtpModel> call, Throwable t) {
                dismissProgressDialog();
                // Network errors and cancellations end here with the throwable's message, shown as
                // "null" when it has none.
                showMessage(String.valueOf(t.getMessage()));
            }
        });
    }

    public static final ActivityResultLauncher getOtpResultLauncher(LoginActivity activity) {
        // Static accessor for the launcher whose results go to the LoginResultListener built with
        // 1.
        return activity.otpResultLauncher;
    }

    /** Lets the window draw the status bar and gives it the app's primary colour. */
    private void setupStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Without the flag set above, the colour given here would not be applied to the status
        // bar.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_login_number, null, false);
        // missingId tracks the lookup in progress; the first view not found ends in the exception
        // below naming its ID, e.g. tv_sms_info if only that one is absent.
        int missingId = R.id.btn_login;
        AppCompatButton loginButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_login);
        if (loginButton != null) {
            missingId = R.id.ccp_code;
            CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp_code);
            if (countryPicker != null) {
                missingId = R.id.cl_login_number;
                ConstraintLayout loginLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_login_number);
                if (loginLayout != null) {
                    missingId = R.id.et_mobile;
                    AppCompatEditText mobileInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_mobile);
                    if (mobileInput != null) {
                        missingId = R.id.iv_login_pic;
                        AppCompatImageView loginImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_login_pic);
                        if (loginImage != null) {
                            missingId = R.id.iv_planet_pic;
                            AppCompatImageView planetImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_planet_pic);
                            if (planetImage != null) {
                                missingId = R.id.tv_login_title;
                                AppCompatTextView loginTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_login_title);
                                if (loginTitle != null) {
                                    missingId = R.id.tv_register_now;
                                    AppCompatTextView registerNow = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_register_now);
                                    if (registerNow != null) {
                                        missingId = R.id.tv_skip_login;
                                        AppCompatTextView skipLogin = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_skip_login);
                                        if (skipLogin != null) {
                                            missingId = R.id.tv_sms_info;
                                            AppCompatTextView smsInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_sms_info);
                                            if (smsInfo != null) {
                                                setContentView((this.binding = new LoginNumberBinding((NestedScrollView) view,
                                                        loginButton, countryPicker, loginLayout, mobileInput, loginImage,
                                                        planetImage, loginTitle, registerNow, skipLogin, smsInfo)).getRoot());
                                                setupStatusBar();
                                                // The picker is linked to the mobile field so it can
                                                // treat that text as the number for the selected
                                                // country.
                                                cpp = binding.ccpCode;
                                                cpp.registerCarrierNumberEditText(binding.etMobile);
                                                // getNetworkCountryIso gives the ISO code of the
                                                // current network's country, e.g. "in", or an empty
                                                // string when it is unknown.
                                                String networkCountryIso = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                                                        .getNetworkCountryIso();
                                                String selectedCountryCode;
                                                if (networkCountryIso.length() > 0) {
                                                    // An ISO code like "in" selects that country, so its
                                                    // dialing code, "91" for India, becomes the starting
                                                    // countryCode.
                                                    cpp.setCountryForNameCode(networkCountryIso);
                                                    selectedCountryCode = cpp.getSelectedCountryCode();
                                                } else {
                                                    // With no network country, the picker's default
                                                    // country supplies the code.
                                                    selectedCountryCode = cpp.getDefaultCountryCode();
                                                }
                                                countryCode = selectedCountryCode;
                                                // Country changes go to a LoginResultListener
                                                // instance built with 2.
                                                cpp.setOnCountryChangeListener(new LoginResultListener(this, 2));
                                                binding.tvSkipLogin.setOnClickListener(new LoginClickListener(this, 0));
                                                binding.tvRegisterNow.setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
                                                binding.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
                                                // The hint request asks for phone numbers only, not
                                                // email addresses, and shows a cancel button in the
                                                // picker.
                                                HintRequest request = new HintRequest.Builder()
                                                        .setHintPickerConfig(new CredentialPickerConfig.Builder()
                                                        .setShowCancelButton(true).build())
                                                        .setPhoneNumberIdentifierSupported(true)
                                                        .setEmailAddressIdentifierSupported(false).build();
                                                // The pending intent from the Credentials client is
                                                // wrapped in an IntentSenderRequest so the AndroidX
                                                // launcher can start it.
                                                PendingIntent hintPickerIntent = Credentials.getClient(this,
                                                        new CredentialsOptions.Builder().forceEnableSaveDialog()
                                                        .build()).getHintPickerIntent(request);
                                                try {
                                                    // Never taken; keeps the catch clause below legal.
                                                    if (false) {
                                                        throw (IntentSender.SendIntentException) null;
                                                    }
                                                    IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(hintPickerIntent.getIntentSender())
                                                            .build();
                                                    // The picker's result arrives later through
                                                    // hintDialog; onCreate returns without waiting for
                                                    // it.
                                                    hintDialog.launch(senderRequest);
                                                    return;
                                                } catch (IntentSender.SendIntentException e) {
                                                    // If the picker cannot be started, its message is
                                                    // shown and the number can still be typed by hand.
                                                    showMessage(e.getLocalizedMessage().toString());
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the ID
        // into its name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

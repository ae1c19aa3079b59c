/*
 * Robolectric tests of phone sign-in and sign-up against a local backend that each test starts and
 * stops. open() builds LoginSignUpActivity fresh, and submit() fills the number and the terms
 * checkbox and then taps sign-up. Each test then checks the dialog texts, the extras of the
 * started OtpVerificationActivity, the saved preferences, or whether the backend issued an OTP for
 * the number. The last two tests use the separate LoginActivity and SignUpActivity screens in the
 * same way.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.dialogTexts;
import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static com.syrevo.app.android.activities.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Phone login and sign-up (LoginSignUpActivity, and the older LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginSignUpActivityTest {
    /**
     * Held so tearDown can stop the instance setUp started.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opened as WelcomeActivity opens it on a first run. */
    private LoginSignUpActivity open() {
        // Built from an explicit Intent with no extras.
        return Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity.class)).setup().get();
    }

    /**
     * The checkbox is set either way, so each call decides agreement explicitly, whatever the
     * layout's default.
     */
    private static void submit(LoginSignUpActivity activity, String number, boolean agree) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(number);
        ((CheckBox) activity.findViewById(R.id.cb_terms_condition)).setChecked(agree);
        activity.findViewById(R.id.btn_signup).performClick();
    }

    @Test
    public void aNewNumberGetsAnOtpAndOpensTheOtpScreen() {
        LoginSignUpActivity activity = open();
        submit(activity, "9876500011", true);
        // awaitStarted waits for the OTP screen, because it is started only after the backend
        // answers.
        Intent otp = awaitStarted(OtpVerificationActivity.class);
        assertEquals("9876500011", otp.getStringExtra("mobileNo"));
        // The country code is 91, although only the local number was typed.
        assertEquals("91", otp.getStringExtra("countryCode"));
        // isSignUp is true because the number was not yet registered.
        assertTrue(otp.getBooleanExtra("isSignUp", false));
        // The screen passes on a non-empty request id from the OTP request.
        assertFalse(otp.getStringExtra("requestUuid").isEmpty());
        // A stored OTP for the number shows that the backend really received the request.
        assertNotNull(BackendServer.otpFor("9876500011"));
    }

    @Test
    public void anEmptyOrShortNumberOrNoAgreementIsRefusedBeforeSending() {
        // A screen each: taps within 2 s (wall clock) of the last one are ignored.
        LoginSignUpActivity activity = open();
        // An empty number is refused at once, as the assertion right after the tap shows without
        // any wait.
        submit(activity, "", true);
        assertTrue(dialogTexts().contains(activity.getString(R.string.valid_num)));
        // Dismissed so the next check is not fooled by an old dialog.
        ShadowDialog.getLatestDialog().dismiss();
        activity = open();
        // Three digits are too short and are refused locally with the same message.
        submit(activity, "987", true);
        assertTrue(dialogTexts().contains(activity.getString(R.string.valid_num)));
        ShadowDialog.getLatestDialog().dismiss();
        activity = open();
        // A valid-looking number without agreement gets the terms message instead.
        submit(activity, "9876500012", false);
        assertTrue(dialogTexts().contains(activity.getString(R.string.please_agree_to_terms_condition)));
        // No OTP exists for this number, so nothing reached the backend.
        assertNull(BackendServer.otpFor("9876500012"));
    }

    @Test
    public void aNumberTheServerRefusesShowsItsMessage() {
        LoginSignUpActivity activity = open();
        // Five digits pass the local check but the backend rejects them, so the test waits for
        // that message.
        submit(activity, "98765", true);
        waitFor(() -> dialogTexts().contains("Please enter a valid mobile number"));
        // No OTP screen was started for the rejected number.
        assertNull(nextStarted(OtpVerificationActivity.class));
    }

    @Test
    public void aKeptReferralCodeIsCheckedForANewNumberBeforeTheOtpScreen() {
        // A kept referral code makes sign-up check it before the OTP screen, even though this code
        // does not exist.
        StartTestSupport.savePref("referral_code", "NOSUCHCODE");
        LoginSignUpActivity activity = open();
        submit(activity, "9876500013", true);
        awaitStarted(OtpVerificationActivity.class);
        // The flag is set once the OTP screen opens, so the code can be linked to the new user
        // later.
        assertTrue(prefs().getBoolean("update_referral_user_id", false));
    }

    @Test
    public void aRegisteredNumberWithAReferralCodeIsToldCodesAreForNewUsers() throws Exception {
        // Registers the number first, so the next submit counts as a login for an existing user.
        StartTestSupport.signInFromOtpScreen("9876500014");
        StartTestSupport.savePref("referral_code", "REFX");
        LoginSignUpActivity activity = open();
        submit(activity, "9876500014", true);
        // The message comes from the backend, so the test waits for a dialog containing it.
        waitFor(() -> dialogTexts().stream().anyMatch(t -> t.contains("Referral codes are valid for new users only")));
        // Confirming the dialog lets the login go on to the OTP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent otp = awaitStarted(OtpVerificationActivity.class);
        // isSignUp is false, as the number is already registered.
        assertFalse(otp.getBooleanExtra("isSignUp", true));
    }

    @Test
    public void theOlderLoginScreenSendsTheNumberAndOpensTheOtpScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("9876500015");
        // The older screen has no terms checkbox, and its login button sends the number directly.
        activity.findViewById(R.id.btn_login).performClick();
        Intent otp = awaitStarted(OtpVerificationActivity.class);
        assertEquals("9876500015", otp.getStringExtra("mobileNo"));
        // This screen always opens the OTP screen as a login, with isSignUp false.
        assertFalse(otp.getBooleanExtra("isSignUp", true));
    }

    @Test
    public void theOlderSignUpScreenSignsUpByNumberThroughItsOtpDialog() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.etNamePhoneSignUp)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.etPhoneSignUp)).setText("9876500016");
        // The older sign-up screen asks for an OTP and shows its own pin dialog instead of opening
        // the OTP screen.
        activity.findViewById(R.id.tvSignUp).performClick();
        // Waits until the newest dialog is the pin dialog, not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.firstPinView) != null);
        android.app.Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.firstPinView)).setText(BackendServer.otpFor("9876500016"));
        otp.findViewById(R.id.btnVerify).performClick();
        // A successful verify opens AddProfileActivity to fill in the profile.
        awaitStarted(AddProfileActivity.class);
        // A stored token shows the session was saved.
        assertFalse(prefs().getString("token", "").isEmpty());
    }
}

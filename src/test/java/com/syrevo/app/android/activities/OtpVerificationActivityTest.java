/*
 * Robolectric tests of OTP sign-in against a BackendServer started before each test and stopped
 * after. openFor drives the real login screen and builds the OTP screen from the intent that login
 * started, so the screen receives exactly the extras login sends. BackendServer.otpFor returns the
 * code the server issued, which lets tests type a right or a wrong code and wait for the stored
 * token or for a dialog. The tests cover a new user's sign-in, a resend after the countdown, SMS
 * retriever autofill, a code typed digit by digit from the older login screen, a lost connection,
 * and the absence of analytics events after a wrong code.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.dialogTexts;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static com.syrevo.app.android.activities.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;
import com.syrevo.app.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.BackendServer;

/** The OTP screen, reached from the login screen with the intent it sends. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {
    /**
     * Held so tests can read its recorded requests or stop it while the screen is open.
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

    /** The login screen sends the number; its OTP intent opens the OTP screen. */
    private OtpVerificationActivity openFor(String phone) {
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb_terms_condition)).setChecked(true);
        login.findViewById(R.id.btn_signup).performClick();
        Intent intent = awaitStarted(OtpVerificationActivity.class);
        return Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void theRightCodeSavesTheSessionAndANewUserGoesOnToAddProfile() {
        OtpVerificationActivity activity = openFor("9876500021");
        activity.binding.otpView.setText(BackendServer.otpFor("9876500021"));
        // A saved session is stored with the "Bearer at-" prefix.
        waitFor(() -> prefs().getString("token", "").startsWith("Bearer at-"));
        waitFor(() -> dialogTexts().contains(activity.getString(R.string.successfull)));
        assertFalse(prefs().getString("user_id", "").isEmpty());
        assertTrue(prefs().getString("user_details", "").contains("9876500021"));
        // Pressing OK on the success dialog sends this new user on to add a profile.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        awaitStarted(AddProfileActivity.class);
    }

    @Test
    public void afterAWrongCodeResendAtTheCountdownsEndSendsANewCodeThatSignsIn() {
        OtpVerificationActivity activity = openFor("9876500023");
        String first = BackendServer.otpFor("9876500023");
        // The wrong code is chosen to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        activity.binding.otpView.setText(first.equals("000000") ? "111111" : "000000");
        waitFor(() -> dialogTexts().contains("Invalid OTP"));
        assertEquals("", prefs().getString("token", ""));
        // 101 s of looper time runs the countdown out, so the resend label appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        assertEquals("Resend OTP", activity.binding.tvResend.getText().toString());
        activity.binding.tvResend.performClick();
        // The resend succeeded if the server issued a new code and the timer restarted and still
        // reads 98 or more.
        waitFor(() -> !first.equals(BackendServer.otpFor("9876500023"))
                && Integer.parseInt(activity.binding.tvOtpTimer.getText().toString()) >= 98);
        assertEquals(View.VISIBLE, activity.binding.tvOtpTimer.getVisibility());
        activity.binding.otpView.setText(BackendServer.otpFor("9876500023"));
        waitFor(() -> prefs().getString("token", "").startsWith("Bearer at-"));
    }

    @Test
    public void theSmsRetrieverFillsInTheCode() {
        OtpVerificationActivity activity = openFor("9876500024");
        String code = BackendServer.otpFor("9876500024");
        // The sender is Play services, which holds the permission the receiver is registered with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> Your Syrevo code is " + code + ". abcdefghijk"));
        // Delivers the broadcast to the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, activity.binding.otpView.getText().toString());
        waitFor(() -> !prefs().getString("token", "").isEmpty());
        assertNotEquals("", prefs().getString("user_id", ""));
    }

    /** The older login screen (the one a lapsed session opens) sends no code along: it is typed. */
    @Test
    public void outsideIndiaATypedCodeIsSentOnceWhenWhole() {
        // Country code 44 with a UK-style number takes the path for numbers outside India.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.ccp_code)).setCountryForPhoneCode(44);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("7700900123");
        login.findViewById(R.id.btn_login).performClick();
        OtpVerificationActivity activity = Robolectric.buildActivity(OtpVerificationActivity.class,
                awaitStarted(OtpVerificationActivity.class)).setup().get();
        // Appending one digit at a time makes the field pass through each partial code before the
        // whole one.
        for (char digit : BackendServer.otpFor("7700900123").toCharArray()) {
            activity.binding.otpView.getText().append(digit);
        }
        waitFor(() -> prefs().getString("token", "").startsWith("Bearer at-"));
        // Only the complete code leads to a match request, so exactly one is recorded.
        assertEquals(1, backend.requests().stream().filter(r -> r.endsWith("/user/matchOtp")).count());
    }

    /** With the connection gone, the code check ends in a message and the spinner goes away. */
    @Test
    public void aCodeCheckThatCannotConnectShowsWhyAndFreesTheScreen() {
        OtpVerificationActivity activity = openFor("9876500025");
        // Stopped after the screen opened, so only the code check fails to connect.
        backend.stop();
        activity.binding.otpView.setText("123456");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.failed) != null);
        // Exactly one dialog is still showing: the failure message, so the progress dialog has
        // been dismissed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void aWrongCodeLogsNoLoginEvent() {
        OtpVerificationActivity activity = openFor("9876500026");
        String code = BackendServer.otpFor("9876500026");
        activity.binding.otpView.setText(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> dialogTexts().contains("Invalid OTP"));
        // Robolectric keeps the FirebaseAnalytics log lines, so a logged login or sign_up event
        // would show up here.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .noneMatch(log -> log.msg.startsWith("event login") || log.msg.startsWith("event sign_up")));
    }
}

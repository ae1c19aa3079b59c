/*
 * Tests forgot-password and change-password for a number that is registered because setUp signs it
 * in through the OTP screen. The forgot screen enables its send button only for a full number and
 * asks the backend for a new OTP. Entering that OTP opens the change-password screen with the
 * number. That screen checks empty, short and mismatched passwords in turn, shows a dialog for
 * each, and sends the new password only when all checks pass.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.dialogTexts;
import static com.syrevo.app.android.activities.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;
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

import server.BackendServer;

/** Forgot password (OTP for a registered number) and change password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPswrdActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSignIn.startBackend();
        StartTestSupport.signInFromOtpScreen("9876500041");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOtpForTheNumberOpensChangePasswordWhichSetsTheNewPassword() {
        ForgotPswrdActivity forgot = Robolectric.buildActivity(ForgotPswrdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPswrdActivity.class)).setup().get();
        TextView send = forgot.findViewById(R.id.btnSent);
        ((EditText) forgot.findViewById(R.id.etForgotMobileNumber)).setText("98765");
        // Five digits leave the send button disabled, and ten digits enable it.
        assertFalse(send.isEnabled());
        ((EditText) forgot.findViewById(R.id.etForgotMobileNumber)).setText("9876500041");
        assertTrue(send.isEnabled());
        // The current OTP is read first so the wait below can tell when a new one has been issued.
        String before = BackendServer.otpFor("9876500041");
        send.performClick();
        waitFor(() -> !before.equals(BackendServer.otpFor("9876500041")) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.firstPinView) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        ((PinView) otpDialog.findViewById(R.id.firstPinView)).setText(BackendServer.otpFor("9876500041"));
        otpDialog.findViewById(R.id.btnVerify).performClick();
        Intent change = awaitStarted(ChangePasswordActivity.class);
        assertEquals("9876500041", change.getStringExtra("mobileNumber"));

        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        ((EditText) activity.findViewById(R.id.newpass_et)).setText("secret77");
        ((EditText) activity.findViewById(R.id.confirm_et)).setText("secret77");
        activity.findViewById(R.id.submit_passsword).performClick();
        waitFor(() -> dialogTexts().contains(activity.getString(R.string.password_change)));
        assertEquals("secret77", backend.store().userByPhone("9876500041").password);
        // The clock is moved forward 1.6 s so that the delayed close of the screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFieldsBeforeSending() {
        // The screen is opened directly with the extras the OTP step would pass, so only its field
        // checks are exercised.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                        .putExtra("mobileNumber", "9876500041").putExtra("requestUuid", "r")
                        .putExtra("verificationToken", "123456")).setup().get();
        activity.findViewById(R.id.submit_passsword).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.required_field)));
        // The dialog is dismissed so that the next check reads a fresh latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) activity.findViewById(R.id.newpass_et)).setText("abc");
        ((EditText) activity.findViewById(R.id.confirm_et)).setText("abc");
        activity.findViewById(R.id.submit_passsword).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.pasword_limit)));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) activity.findViewById(R.id.newpass_et)).setText("secret77");
        ((EditText) activity.findViewById(R.id.confirm_et)).setText("secret78");
        activity.findViewById(R.id.submit_passsword).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.password_not_match)));
        // The stored password is unchanged, so none of the refused attempts reached the server.
        assertEquals("", backend.store().userByPhone("9876500041").password);
    }
}

package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the start and login screens: the OTP screen's signed-in user, waiting for
 * answers, started screens, dialogs.
 */
final class StartTestSupport {
    private StartTestSupport() {
    }

    static SharedPreferenceUtil prefs() {
        return new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
    }

    /** Saves one preference (each SharedPreferenceUtil stages on its own editor). */
    static void savePref(String key, String value) {
        SharedPreferenceUtil prefs = prefs();
        prefs.putString(key, value);
        prefs.save();
    }

    /** Runs the main looper until the condition holds (answers come from the backend's threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next started activity of the given class; others started on the way are skipped. */
    static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits until an activity of the given class has been started and returns its intent. */
    static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted(cls)) != null);
        return found[0];
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * A user the OTP screen has signed in (TestSignIn) with the keys OtpVerifyCallback adds: the
     * number and its country code, from_welcome, and the welcome screen seen. Returns the user id.
     */
    static int signInFromOtpScreen(String phone) {
        int userId = TestSignIn.signIn(phone);
        SharedPreferenceUtil prefs = prefs();
        prefs.putString("mobileNumber", phone);
        prefs.putString("country_code", "91");
        prefs.putBoolean("from_welcome", true);
        prefs.putBoolean("welcome_screen", true);
        prefs.save();
        return userId;
    }
}

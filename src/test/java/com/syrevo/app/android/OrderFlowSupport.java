package com.syrevo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for ordering and calls: the backend stand-in with a signed-in user (TestSignIn), the
 * astrologer's profile keys the order screens read, and waiting for the answers that arrive on the
 * main looper.
 */
public final class OrderFlowSupport {
    public static final String DB = "https://realtime-db.example/";
    public static final int ASTRO = 105;
    public static final String PHONE = "9876543210";

    private OrderFlowSupport() {
    }

    /**
     * The backend stand-in and a signed-in user with a profile (TestSignIn), with the number
     * stored as the OTP screen stores it, and the SDK start-up run.
     */
    public static void start(Application app) throws Exception {
        TestSignIn.startBackend();
        // The SDK start-up (Firestore for the chat log) runs 1 s after the process starts, before
        // any user reaches an order: run it now as DelayedStartupCheck would.
        if (app instanceof ApplicationClass && ApplicationClass.getStartupTriggered((ApplicationClass) app).compareAndSet(false, true)) {
            ((ApplicationClass) app).runStartup();
        }
        TestSignIn.signIn(PHONE);
        TestSignIn.giveProfile(PHONE);
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("mobileNumber", PHONE);
        prefs.save();
    }

    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
    }

    /** What the astrologer's profile stores before its order buttons run (price per minute). */
    public static void viewAstrologer(Application app, int price) {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("astrologer_id", String.valueOf(ASTRO));
        prefs.putString("astro_uuid_api", "astro-105-rohan");
        prefs.putString("astrologer_name", "Rohan Kulkarni");
        prefs.putString("astrologer_image", "");
        prefs.putInt("astrologer_price_int", price);
        prefs.putString("astrologer_screen", "AstrologerDetail");
        prefs.save();
    }

    /** Idles the main looper until the condition holds (network answers come on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The value at a path of the database the order screens and listeners share. */
    public static Object read(String path) throws InterruptedException {
        return read(FirebaseDatabase.getInstance(DB).getReference(path));
    }

    /** The value at a database reference, read once. */
    public static Object read(DatabaseReference ref) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
                done.set(true);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done.set(true);
            }
        });
        await(done::get);
        return value.get();
    }

    /** The birth-details form's gender spinner reports the choice it shows, as a tap on it would. */
    public static Dialog chooseGender(Dialog form) {
        Spinner gender = form.findViewById(R.id.details_popup_gender_spinner);
        gender.getOnItemSelectedListener().onItemSelected(gender, gender.getSelectedView(), 0, 0);
        return form;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}

package com.syrevo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.BackendServer;

/**
 * The start runner behind the README's start command (not part of the test run): starts the
 * backend stand-in on localhost, then the launcher activity with a launcher intent under the real
 * Application, follows the activities the program itself starts, prints the visible texts of the
 * last screen and saves a PNG of it (target/start-screen.png), drawn at a phone's size (411x891dp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    static final String LAUNCHER = "com.syrevo.app.android.activities.WelcomeActivity";

    @Test
    public void start() throws Exception {
        startBackend();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        Activity activity;
        try {
            if (Boolean.getBoolean("start.signedIn")) signIn(System.getProperty("start.phone", "9876543210"));
            else if (Boolean.getBoolean("start.returning")) firstRun();
            activity = launch(intent);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher is not built yet: " + e.getMessage());
            return;
        }
        for (int hops = 0; hops < 10; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = null;
            // Answers from the backend come on its threads: wait up to 3 s for the next screen.
            for (int i = 0; i < 150 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(20);
            }
            if (next == null || next.getComponent() == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            Activity opened;
            try {
                opened = launch(next);
            } catch (ClassNotFoundException e) {
                System.out.println("Stopped: that screen is not built yet");
                break;
            }
            // A screen that closes at once (a picker with nothing to offer) leaves the one below.
            if (!opened.isFinishing()) activity = opened;
        }
        report(activity);
    }

    /**
     * -Dstart.signedIn=true: first signs a user in through the program's own screens (the login
     * screen the launcher opens on a first run, then the OTP screen with the code the backend sent).
     */
    static void signIn(String phone) throws Exception {
        Activity welcome = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
        Activity login = launch(awaitStarted(welcome, "LoginSignUpActivity"));
        ((EditText) login.findViewById(id(login, "et_mobile"))).setText(phone);
        ((android.widget.CheckBox) login.findViewById(id(login, "cb_terms_condition"))).setChecked(true);
        login.findViewById(id(login, "btn_signup")).performClick();
        Activity otp = launch(awaitStarted(login, "OtpVerificationActivity"));
        ((EditText) otp.findViewById(id(otp, "otpView"))).setText(BackendServer.otpFor(phone));
        for (int i = 0; i < 250 && !(android.app.Dialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog())
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id(otp, "btn_ok")) != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id(otp, "btn_ok")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login flow opened next are left; the launcher starts again below
        }
        System.out.println("signed in as " + phone);
    }

    /**
     * -Dstart.returning=true: a first run that leaves the login screen unanswered, so that the
     * start that follows is a returning visitor's (the launcher opens the main screen, signed out).
     */
    static void firstRun() throws Exception {
        awaitStarted(launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER)), "LoginSignUpActivity");
        System.out.println("first run left at the login screen");
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Waits (the backend answers on its own threads) for the screen the activity starts. */
    static Intent awaitStarted(Activity from, String simpleName) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + simpleName)) return next;
            }
            Thread.sleep(20);
        }
        throw new IllegalStateException(from.getClass().getSimpleName() + " did not open " + simpleName);
    }

    static void startBackend() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        // A device always has an ANDROID_ID (the login sends it as deviceId); Robolectric's has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        System.out.println("backend stand-in: " + backend.url());
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(System.lineSeparator() + "Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) System.out.println("  " + t);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/start-screen.png");
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) text = tv.getHint();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}

package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.TestSignIn;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Help for the area-02 tests (main screen and its tabs), whose user TestSignIn signs in: the main
 * screen started the way StartMainActivityLambda starts it, waiting, rows, requests served.
 */
public final class MainScreenTestSupport {
    private MainScreenTestSupport() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyAstrologer", Context.MODE_PRIVATE);
    }

    /** The main screen as the launcher's returning-user path opens it (no extras). */
    public static ActivityController<MainActivity> startMain(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = intent != null ? intent : new Intent(context, MainActivity.class);
        start.setClass(context, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, start).setup();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    /** Lays the list out on a phone-sized area and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** True once the stand-in has served a request whose "METHOD /path" starts with prefix. */
    public static boolean served(String prefix) {
        return TestSignIn.server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }
}

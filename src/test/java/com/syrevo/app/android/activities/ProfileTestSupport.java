package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.TestSignIn;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Help for the area-04 tests (profile, posts, reviews, following, blocked astrologers), whose
 * user TestSignIn signs in: waiting, rows, requests served.
 */
final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyAstrologer", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    /** Lays the list out on a phone-sized area and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** True once the stand-in has served a request whose "METHOD /path" starts with prefix. */
    static boolean served(String prefix) {
        return TestSignIn.server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }
}

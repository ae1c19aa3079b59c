/*
 * Tests rating a finished call on the review screen. Before each test, a user is signed in and
 * given funds, a call order to astrologer 105 is created through the backend, and that order is
 * marked complete. The screen is then opened with the order's extras. The tests read the
 * astrologer's review list back from the backend to check what was stored, and they check that a
 * second review of the same order is refused.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.TestSignIn.call;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.syrevo.app.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rating a finished consultation, opened from the order lists with the order's id, type,
 * astrologer name and image.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
    /**
     * The id of the order created in setUp, which open() and the tests use.
     */
    private int orderId;

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500021");
        // The reward balance lets the backend accept the call order created next.
        TestSignIn.server.store().grantReward(TestSignIn.userId, 500);
        JsonObject started = call("POST", "api/call/v2/create",
                "{\"toUserId\":\"105\",\"userId\":\"" + TestSignIn.userId + "\"}");
        // The new order's id is read from the "data" object of the create response.
        orderId = started.getAsJsonObject("data").get("orderId").getAsInt();
        // Only a completed order can be rated, so the order is finished before any test opens the
        // screen.
        TestSignIn.server.store().completeOrder(orderId, 120);
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private ReviewActivity open() {
        // The order id is sent as a string, and the type "call" decides which review endpoint the
        // screen posts to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class)
                .putExtra("orderId", String.valueOf(orderId)).putExtra("type", "call")
                .putExtra("name", "Rohan Kulkarni").putExtra("astroimage", "");
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    private JsonObject latestReview() throws Exception {
        // Takes the first entry of astrologer 105's review list; the checks rely on the review
        // just sent being that entry.
        return call("GET", "api/astro/v3/reviews/user/105?pageNo=0&pageSize=20", null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void sendsTheRatingAndComment() throws Exception {
        ReviewActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.review_rating_bar)).setRating(4f);
        ((EditText) activity.findViewById(R.id.field_comment)).setText("Clear and kind");
        activity.findViewById(R.id.submit).performClick();
        // The answer comes on OkHttp's thread; the screen closes 1.4 s after it shows its success.
        waitUntil(() -> {
            // Idling in 100 ms steps moves the main looper's clock forward, so the 1.4 s delayed
            // close runs within about fourteen passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The "review" flag is checked as true, with false passed as the default, so the caller
        // can tell that a review was sent.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("review", false));
        assertEquals("Clear and kind", latestReview().get("description").getAsString());
        assertEquals(4, latestReview().get("rating").getAsInt());
    }

    @Test
    public void anEmptyRatingGoesAsOne() throws Exception {
        ReviewActivity activity = open();
        activity.findViewById(R.id.submit).performClick();
        // Waits until the backend has served the review post, not until the screen reacts.
        waitUntil(() -> MainScreenTestSupport.served("POST /api/reviews/v1/order/call"));
        // The 1.5 s covers the 1.4 s close that follows a success before the review is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // An untouched rating bar is sent as 1.
        assertEquals(1, latestReview().get("rating").getAsInt());
    }

    @Test
    public void aSecondRatingIsRefusedAndSubmitComesBack() throws Exception {
        // Rates the same order first, so the screen's own submit is the second review and is
        // refused.
        call("POST", "api/reviews/v1/order/call", "{\"id\":" + orderId + ",\"rating\":\"5\",\"description\":\"\"}");
        ReviewActivity activity = open();
        activity.findViewById(R.id.submit).performClick();
        // Submit is disabled while the request is in flight, so seeing it enabled again after the
        // post shows that the refusal was handled.
        waitUntil(() -> MainScreenTestSupport.served("POST /api/reviews/v1/order/call")
                && activity.findViewById(R.id.submit).isEnabled());
        assertEquals(false, activity.isFinishing());
    }
}

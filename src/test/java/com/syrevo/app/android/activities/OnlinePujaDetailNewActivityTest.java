/*
 * Robolectric tests of the puja detail screen, opened with an OnlinePuja passed as the
 * "pujaDetails" extra, against a backend that OrderFlowSupport starts and finishes around each
 * test. Tapping pay while signed in starts checkout in service-payment mode, carrying the puja's
 * price, id and name. The price arrives as text with a currency sign, and one test shows it is
 * turned into a whole number even when it contains a thousands separator. With user_id cleared,
 * the same tap goes to login instead.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.roomDatabase.OnlinePuja;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Booking a puja opens checkout with its price, id and name; signed out it asks for login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class OnlinePujaDetailNewActivityTest {
    private Application app;
    /**
     * The tests read this puja back as id 7, name "Ganesh Puja" and price 501, which comes from
     * the text "₹501".
     */
    private final OnlinePuja puja = new OnlinePuja(1, 7, 1, "Ganesh Puja", "At the temple", "", "<b>Peace</b>",
            "₹501", "national", "", "", "", "", true);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    private OnlinePujaDetailNewActivity open() {
        return Robolectric.buildActivity(OnlinePujaDetailNewActivity.class,
                new Intent(app, OnlinePujaDetailNewActivity.class).putExtra("pujaDetails", puja)).setup().get();
    }

    @Test
    public void bookingOpensCheckoutForThePuja() {
        OnlinePujaDetailNewActivity activity = open();
        activity.findViewById(R.id.pay_rl).performClick();
        // The checkout intent is read from the application's shadow, whereas the login intent
        // below is read from the activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ServicesPayment", next.getStringExtra("intentType"));
        assertEquals(501, next.getIntExtra("pujaPrice", 0));
        assertEquals(7, next.getIntExtra("pujaId", 0));
        assertEquals("Ganesh Puja", next.getStringExtra("pujaName"));
    }

    @Test
    public void aPriceWithAThousandsSeparatorOpensCheckout() {
        // "₹1,100" must become 1100, so both the currency sign and the comma are removed before
        // parsing.
        OnlinePuja dear = new OnlinePuja(2, 8, 2, "Rudrabhishek", "At the temple", "", "",
                "₹1,100", "national", "", "", "", "", true);
        OnlinePujaDetailNewActivity activity = Robolectric.buildActivity(OnlinePujaDetailNewActivity.class,
                new Intent(app, OnlinePujaDetailNewActivity.class).putExtra("pujaDetails", dear)).setup().get();
        activity.findViewById(R.id.pay_rl).performClick();
        assertEquals(1100, shadowOf(app).getNextStartedActivity().getIntExtra("pujaPrice", 0));
    }

    @Test
    public void signedOutBookingAsksForLogin() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // An empty user_id marks the user as signed out.
        prefs.putString("user_id", "");
        prefs.save();
        OnlinePujaDetailNewActivity activity = open();
        activity.findViewById(R.id.pay_rl).performClick();
        assertEquals(LoginSignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

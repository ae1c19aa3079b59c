/*
 * Tests the emergency call screen. setUp funds the wallet, views the astrologer, opens the screen
 * with audio-call extras, and gets past the proceed dialog to the sheet that asks for a number.
 * Each test types a number through submitNumber. A valid number leads to the details form and a
 * call order on the server; a number starting with 5 is refused before any order exists.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.chooseGender;
import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.OrderFlowSupport.latestDialog;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The emergency call screen, as the profile's emergency button opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class EmergencyCallActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
        server.store().grantReward(userId, 1000);
        OrderFlowSupport.viewAstrologer(app, 70);
        Intent intent = new Intent(app, EmergencyCallActivity.class)
                .putExtra("chatType", "audio")
                .putExtra("userId", String.valueOf(userId))
                .putExtra("canOrder", "true")
                .putExtra("astrologerId", String.valueOf(OrderFlowSupport.ASTRO))
                .putExtra("bannerId", "0");
        Robolectric.buildActivity(EmergencyCallActivity.class, intent).setup();
        // Waits for the proceed dialog and clicks it, then waits for the number sheet. Both appear
        // asynchronously.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_proceed_button) != null);
        latestDialog().findViewById(R.id.tv_proceed_button).performClick();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.submit_number) != null);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /**
     * Types the number into the latest dialog and submits it. Idling the looper lets the
     * validation and any next dialog run before the test checks them.
     */
    private void submitNumber(String number) {
        Dialog sheet = latestDialog();
        ((EditText) sheet.findViewById(R.id.number_field)).setText(number);
        sheet.findViewById(R.id.submit_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyCallIsPlacedToTheGivenNumber() throws Exception {
        submitNumber("9876543210");
        // Chooses a gender on the details form, which is the dialog returned here.
        Dialog form = chooseGender(latestDialog());
        form.findViewById(R.id.tv_submit_details).performClick();
        await(() -> "Call Initiated".equals(ShadowToast.getTextOfLatestToast()));
        Store.Order order = server.store().latestOrder(userId);
        // The server's latest order must be an emergency call that carries the number typed in.
        assertEquals("EMERGENCY_CALL", order.deductionType);
        assertEquals("9876543210", order.details.get("mobileNumber"));
    }

    @Test
    public void numberStartingWithFiveIsRefused() {
        // A number starting with 5 gets the valid_num toast. No details form appears and no order
        // is created.
        submitNumber("5876543210");
        assertEquals(app.getString(R.string.valid_num), ShadowToast.getTextOfLatestToast());
        assertEquals(null, latestDialog().findViewById(R.id.tv_submit_details));
        assertNull(server.store().latestOrder(userId));
    }
}

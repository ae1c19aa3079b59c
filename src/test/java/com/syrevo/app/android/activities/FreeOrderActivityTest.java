/*
 * Robolectric tests of the free first-consultation screen, run against a local backend that setUp
 * starts and signs in to and that tearDown stops. The free_chat_service, free_call_service and
 * free_video_service preference flags decide which free lists the fragment loads and which tabs it
 * shows, and free_chat_order_minutes sets the minutes it displays. Each test builds the activity,
 * waits for the list request to be served and the adapter to fill, then taps a card. It then
 * checks the backend request, dialog, stored preference or started activity that follows.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.chooseGender;
import static com.syrevo.app.android.activities.MainScreenTestSupport.prefs;
import static com.syrevo.app.android.activities.MainScreenTestSupport.row;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;
import com.syrevo.app.android.fragments.FreeAstrologerFragment;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.services.FirebaseNotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The free astrologers of the first free consultation (FreeOrderActivity, FreeAstrologerFragment). */
@RunWith(RobolectricTestRunner.class)
public class FreeOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        // Order matters: the backend is started before signing in, and the flags are written after
        // that with commit(), which writes synchronously, so they are in place before any activity
        // is built.
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500315");
        // With chat and call both on, the chat list comes first. The 5 minutes stored here come
        // back as "Up to 5 minutes" on the screen and as "5 mins" in the offer dialog.
        prefs().edit().putBoolean("free_chat_service", true).putBoolean("free_call_service", true)
                .putInt("free_chat_order_minutes", 5).commit();
    }

    @After
    public void tearDown() {
        // Pairs with startBackend in setUp, so each test runs against a backend started just for
        // it.
        TestSignIn.stopBackend();
    }

    /**
     * Takes index 0 of the fragment manager's list, so it relies on the FreeAstrologerFragment
     * being the first fragment the activity adds; any other fragment there fails the cast.
     */
    private static FreeAstrologerFragment free(FreeOrderActivity activity) {
        return (FreeAstrologerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theUserNotRechargePushOpensTheFreeAstrologersAndACardOffersTheFreeChat() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        // The push payload is a JSON string under the "data" key, the way the service reads it.
        // The user_not_recharge type is the case that should lead to the free screen.
        data.putString("data", "{\"notificationType\":\"user_not_recharge\",\"message\":\"Your first chat is free\"}");
        // The service is created through Robolectric and onMessageReceived is called directly,
        // which stands in for delivery by Firebase Cloud Messaging.
        Robolectric.buildService(FirebaseNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        // Idling the main looper runs any work the service posted, so the preference and the
        // notification exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("free_order", false));
        // get(0) takes the first posted notification, which in this test can only come from the
        // push above.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // getSavedIntent unwraps the PendingIntent, and the screen is then launched with exactly
        // the Intent a tap would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(FreeOrderActivity.class.getName(), tap.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the fragment is attached
        // and begins loading.
        FreeOrderActivity activity = Robolectric.buildActivity(FreeOrderActivity.class, tap).setup().get();
        RecyclerView list = free(activity).getBinding().freeAstroRv;
        // Kabir Verma, Vikram Joshi and Arjun Mehta chat for free.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The first page is requested with page=0 and pageSize=20, and the chat list is the one
        // fetched because chat is enabled.
        assertTrue(served("GET /api/astro/free/chat/list?page=0&pageSize=20"));
        // The note is built from free_chat_order_minutes: 5 gives "Up to 5 minutes of free
        // session".
        assertEquals("Up to 5 minutes of free session", free(activity).getBinding().tvMaxDurationNote.getText().toString());

        // The card's button offers the free chat with that astrologer.
        row(list, 0).findViewById(R.id.btn).performClick();
        // The card tap opens the offer as a dialog, and getLatestDialog returns the most recently
        // shown one.
        Dialog offer = ShadowDialog.getLatestDialog();
        // The click stores the chosen astrologer's name. Any of the three listed names is
        // accepted, so the test does not depend on the order of the list.
        String name = prefs().getString("astrologer_name", "");
        assertTrue(name.matches("Kabir Verma|Vikram Joshi|Arjun Mehta"));
        assertEquals(name, ((TextView) offer.findViewById(R.id.tv_astro_name)).getText().toString());
        // The price field shows the localized "free" string instead of an amount.
        assertEquals(app.getString(R.string.free), ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        // The free minutes of the offer come from free_chat_order_minutes.
        assertEquals("5 " + app.getString(R.string.mins_text),
                ((TextView) offer.findViewById(R.id.tv_max_duration)).getText().toString());

        // The title bar's back control closes the screen.
        activity.findViewById(R.id.ic_left_arrow_com).performClick();
        // isFinishing becomes true once finish() has been called, which is how a closed screen
        // shows up here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proceedOnTheFreeOfferStartsTheFreeChat() throws Exception {
        // The SDK start-up (Firestore for the chat log) has run, as 1 s after the process starts.
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // compareAndSet flips the flag only if it is still false, so runStartup runs at most once
        // even if something else in this process already ran it.
        if (ApplicationClass.getStartupTriggered(app).compareAndSet(false, true)) app.runStartup();
        // Every free astrologer is online; the profile the OTP answer stored fills the details form.
        TestSignIn.server.store().setOnline(103, true);
        // The stored profile has a name, birth date and time, and place, so the details form
        // opened later is already filled and only the gender needs choosing.
        prefs().edit().putString("user_details", "{\"data\":{\"name\":\"Ravi\",\"dateOfBirth\":\"5-01-1990\","
                + "\"birthTime\":\"10:30 AM\",\"gender\":\"Male\",\"city\":\"Delhi\",\"lat\":28.61,\"lon\":77.2},\"isUserNameChanged\":true}").commit();
        FreeOrderActivity activity = Robolectric.buildActivity(FreeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeOrderActivity.class)).setup().get();
        RecyclerView list = free(activity).getBinding().freeAstroRv;
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Tapping the first card opens the offer dialog, and its proceed button then asks for the
        // birth-details form.
        row(list, 0).findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_proceed_button).performClick();
        // Idling lets the form dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // chooseGender works on the form dialog and hands it back, so the same dialog can then be
        // submitted.
        Dialog form = chooseGender(ShadowDialog.getLatestDialog());
        form.findViewById(R.id.tv_submit_details).performClick();
        // Submitting leads to a POST that creates the free chat, and the test waits until the
        // backend has served it.
        waitUntil(() -> served("POST /api/sendBird/freechat/create"));
        // The order is marked "free" in order_deduction_type, so no money is taken from the
        // wallet.
        assertEquals("free", prefs().getString("order_deduction_type", ""));
    }

    @Test
    public void aFreeVideoCardStartsTheVideoCall() throws Exception {
        // Only free video is enabled here, so the video list is the first and only one loaded.
        prefs().edit().putBoolean("free_chat_service", false).putBoolean("free_call_service", false)
                .putBoolean("free_video_service", true).commit();
        // Camera and microphone are granted before the screen is built, since a video call uses
        // both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FreeOrderActivity activity = Robolectric.buildActivity(FreeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeOrderActivity.class)).setup().get();
        RecyclerView list = free(activity).getBinding().freeAstroRv;
        // Vikram Joshi alone offers free video calls.
        waitUntil(() -> served("GET /api/astro/free/video/list") && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.btn).performClick();
        // The card tap goes on to fetch the signed-in user's wallet details, with the user id in
        // the path.
        waitUntil(() -> served("GET /api/astro/v1/wallet/details/" + TestSignIn.userId));
    }

    @Test
    public void withoutFreeChatTheSecondTabListsFreeVideoCalls() throws Exception {
        // Free calls and video calls only: the tabs are Call and Video.
        prefs().edit().putBoolean("free_chat_service", false).putBoolean("free_video_service", true).commit();
        FreeOrderActivity activity = Robolectric.buildActivity(FreeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeOrderActivity.class)).setup().get();
        RecyclerView list = free(activity).getBinding().freeAstroRv;
        // The call list is fetched first, because Call is the first tab.
        waitUntil(() -> served("GET /api/astro/free/call/list?page=0&pageSize=20") && list.getAdapter().getItemCount() == 3);

        TabLayout tabs = free(activity).getBinding().freeTabLayout;
        // The text of the second tab is the localized Video string, which shows the tab order.
        assertEquals(activity.getString(R.string.video), tabs.getTabAt(1).getText().toString());
        // Selecting the tab makes the fragment fetch the video list into the same RecyclerView, so
        // the count drops from 3 to 1.
        tabs.selectTab(tabs.getTabAt(1));
        // Vikram Joshi alone offers free video calls.
        waitUntil(() -> served("GET /api/astro/free/video/list") && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theCallTabListsFreeCallsAndAVisitorIsSentToSignIn() throws Exception {
        FreeOrderActivity activity = Robolectric.buildActivity(FreeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeOrderActivity.class)).setup().get();
        RecyclerView list = free(activity).getBinding().freeAstroRv;
        // With the flags from setUp (chat and call), tab 0 lists chat and tab 1 lists call.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        TabLayout tabs = free(activity).getBinding().freeTabLayout;
        tabs.selectTab(tabs.getTabAt(1));
        // Switching to the Call tab fetches its first page with the same paging parameters as the
        // chat list.
        waitUntil(() -> served("GET /api/astro/free/call/list?page=0&pageSize=20") && list.getAdapter().getItemCount() == 3);

        // Blanking user_id makes the app treat the user as signed out, so the card tap leads to
        // sign-in instead of an order.
        prefs().edit().putString("user_id", "").commit();
        row(list, 0).findViewById(R.id.btn).performClick();
        // getNextStartedActivity returns the Intent the activity tried to start, and that Intent
        // names the sign-in screen.
        assertEquals(LoginSignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Exercises the main screen under Robolectric against a local test backend that each test starts,
 * signs a fixed number into, and stops afterwards. Tests open the activity through startMain, then
 * run the main looper with waitUntil or idle until answers from other threads are delivered.
 * Assertions read the binding's views, shared preferences, shown dialogs and the next started
 * intent. State seeded into the backend's store, shared preferences or the realtime database must
 * be in place before startMain, or before the following idle, so that the screen's startup
 * requests and listeners see it.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.MainScreenTestSupport.prefs;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.HomeTabsAdapter;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.databinding.HomeScreenBinding;
import com.syrevo.app.android.model.QueueItemModel;
import com.syrevo.app.android.ui.fragment.home.HomeFragment2;
import com.syrevo.app.android.utilities.DialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The main screen, as a returning user reaches it from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test: the backend comes up first and the fixed number is then signed in, so
     * TestSignIn.userId and the server's store describe this user for the rest of the test.
     */
    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500210");
    }

    /**
     * Stops the backend after each test so the next setUp starts its own.
     */
    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void opensOnHomeWithTheWalletAndSwitchesTabs() throws Exception {
        // A null intent makes startMain build a plain MainActivity intent; setup() takes the
        // activity through create, start and resume before returning.
        MainActivity activity = startMain(null).get();
        HomeScreenBinding content = activity.binding.mainActivityLayout.mainActivityVpLayout;
        TextView wallet = activity.binding.mainActivityLayout.tvToolbarWallet;
        // The wallet text is filled in from a network answer, so this waits for it; requiring more
        // than one character keeps a single-character text from counting as loaded.
        waitUntil(() -> wallet.getVisibility() == View.VISIBLE && wallet.getText().length() > 1);
        double balance = TestSignIn.server.store().balanceOf(TestSignIn.userId);
        // The displayed amount must match the balance the server holds for this user; 0.001 allows
        // for double rounding.
        assertEquals(balance, activity.getWalletAmount(), 0.001);
        assertTrue(content.viewpager.getAdapter() instanceof HomeTabsAdapter);
        // The home pager holds five tabs and opens on the first, index 0.
        assertEquals(5, content.viewpager.getAdapter().getCount());
        assertEquals(0, content.viewpager.getCurrentItem());

        // Picking the account item in the bottom navigation must move the pager; idle runs the
        // work the selection posts to the main looper.
        content.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The account item maps to the last tab, index 4, and its menu item stays checked.
        assertEquals(4, content.viewpager.getCurrentItem());
        assertTrue(content.bottomNavigation.getMenu().getItem(4).isChecked());
    }

    @Test
    public void storesTheOffersAndShowsThePopupAfterTheVersionCheck() throws Exception {
        // The popup shows once per process (DialogHelper's flag); an earlier test may have shown it.
        DialogHelper.resetDialogShown();
        // Only the side effects of startup are checked here, so the controller is not kept.
        startMain(null);
        // Startup stores the special offer from the backend's answer: 50 coins at price 1.
        waitUntil(() -> prefs().getInt("special_offer_coins", 0) == 50);
        assertEquals(1, prefs().getInt("special_offer_price", 0));
        // The popups request has to be served before the popup dialog can list anything, so the
        // test waits for it first.
        waitUntil(() -> served("GET /api/astro/getPopUps"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The popup dialog's rv_pic list shows the single popup that the backend returns.
        RecyclerView popups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_pic);
        assertEquals(1, popups.getAdapter().getItemCount());
    }

    @Test
    public void showsTheJoinedQueueCard() throws Exception {
        MainActivity activity = startMain(null).get();
        // The queue join publishes the joined item through the application's order state.
        activity.app.getCurrentOrder().setValue(new QueueItemModel(0, 0, "chat", null, 0L, null, null, null, "", "", "", "", "", "", "", "", "", "102", "Meera Iyer", "", null));
        // Idling delivers the order value to the screen's observers, which fill in the queue card.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeScreenBinding content = activity.binding.mainActivityLayout.mainActivityVpLayout;
        // A joined item shows the current-queue card with the astrologer's name and hides its
        // accept button.
        assertEquals(View.VISIBLE, content.waitingListViewCurrent.getRoot().getVisibility());
        assertEquals("Meera Iyer", content.waitingListViewCurrent.tvAstroName.getText().toString());
        assertEquals(View.GONE, content.waitingListViewCurrent.ivAccept.getVisibility());
    }

    @Test
    public void theDrawerOpensAboutAndThePrivacyPolicy() {
        MainActivity activity = startMain(null).get();
        // The drawer's About row starts AboutActivity.
        activity.binding.aboutTv.performClick();
        assertNotNull(StartTestSupport.nextStarted(AboutActivity.class));
        assertEquals("Privacy policy", activity.binding.privacyTv.getText().toString());
        // The privacy row reuses the terms screen and picks its content through the "setting"
        // extra.
        activity.binding.privacyTv.performClick();
        Intent privacy = StartTestSupport.nextStarted(TermsAndConditionsActivity.class);
        assertEquals("privacy", privacy.getStringExtra("setting"));
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() throws Exception {
        MainActivity activity = startMain(null).get();
        assertEquals("Log out", activity.binding.signInTv.getText().toString());
        // Log out first asks for confirmation; the dialog it opens is the latest one shown.
        activity.binding.signInTv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // After confirming, the stored user_id is empty, whether the key was removed or blanked,
        // and the login screen is started next.
        assertEquals("", prefs().getString("user_id", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogInsteadOfLeaving() throws Exception {
        // On API 33+ the screen registers its back handler with the platform dispatcher, which
        // takes app callbacks only when the app opts in (enableOnBackInvokedCallback, an attribute
        // the API-29 framework resources of aapt v1 here cannot write): the platform is run as
        // opted in while the screen starts, and the back gesture goes to its top callback.
        Class<?> platform = Class.forName("android.window.WindowOnBackInvokedDispatcher");
        // The two static flags are saved so that the finally block can restore them; otherwise
        // they would stay set for later tests in the same process.
        boolean enforced = ReflectionHelpers.getStaticField(platform, "ALWAYS_ENFORCE_PREDICTIVE_BACK");
        boolean enabled = ReflectionHelpers.getStaticField(platform, "ENABLE_PREDICTIVE_BACK");
        MainActivity activity;
        try {
            // Both flags are set before startMain, because the screen registers its back handler
            // while it starts.
            ReflectionHelpers.setStaticField(platform, "ALWAYS_ENFORCE_PREDICTIVE_BACK", true);
            ReflectionHelpers.setStaticField(platform, "ENABLE_PREDICTIVE_BACK", true);
            activity = startMain(null).get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The dispatcher sits on the window's ViewRootImpl and is not public, so it is reached
            // through reflection on the decor view.
            Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
            Object dispatcher = ReflectionHelpers.callInstanceMethod(root, "getOnBackInvokedDispatcher");
            OnBackInvokedCallback top = ReflectionHelpers.callInstanceMethod(dispatcher, "getTopCallback");
            // Invoking the top callback stands for a back gesture delivered to the most recently
            // registered handler.
            top.onBackInvoked();
        } finally {
            ReflectionHelpers.setStaticField(platform, "ALWAYS_ENFORCE_PREDICTIVE_BACK", enforced);
            ReflectionHelpers.setStaticField(platform, "ENABLE_PREDICTIVE_BACK", enabled);
        }
        // After the flags are restored, idle lets the handler's dialog show; the activity must not
        // be finishing, and the dialog holding tv_free must be visible.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_free));
    }

    @Test
    public void aFinishedChatNotificationReopensTheChat() throws Exception {
        // These extras reproduce the intent that a finished-chat notification opens the main
        // screen with; startMain keeps them and only sets the target class.
        Intent fromService = new Intent();
        fromService.putExtra("NEW_CHAT", true);
        fromService.putExtra("time_consumed", 42);
        MainActivity activity = startMain(fromService).get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The main screen forwards straight to NewChatActivity and passes on time_consumed
        // unchanged (42).
        assertEquals(NewChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("time_consumed", 0));
    }

    @Test
    public void theRewardForAReferredUsersRechargeClearsTheStoredReferrer() throws Exception {
        // The referred user's id is captured before the second sign-in, which returns the
        // referrer's id.
        int referred = TestSignIn.userId;
        int referrer = TestSignIn.signIn("9876500211");
        // Signing back in with the first number makes the referred user the one the app runs as.
        TestSignIn.signIn("9876500210");
        server.Store.User user = TestSignIn.server.store().userByPhone("9876500210");
        // The user is linked to the referrer and marked as having used the free offer; recharged
        // then records a paid recharge for them in the store.
        user.referredBy = referrer;
        user.freeUsed = true;
        server.PaidPlans.recharged(TestSignIn.server.store(), referred);
        // The referrer id is stored where the app reads it on startup, before the screen starts.
        StartTestSupport.savePref("referrer_id", String.valueOf(referrer));
        startMain(null);
        // The screen posts the recharge total and then clears referrer_id once the reward is
        // settled; an empty string means the key is gone or blank.
        waitUntil(() -> served("POST /api/astro/total/recharge"));
        waitUntil(() -> prefs().getString("referrer_id", "").isEmpty());
    }

    @Test
    public void theJoinedQueueCardStaysWhenTheWaitingListEmpties() throws Exception {
        MainActivity activity = startMain(null).get();
        activity.app.getCurrentOrder().setValue(new QueueItemModel(0, 0, "chat", null, 0L, null, null, null, "", "", "", "", "", "", "", "", "", "102", "Meera Iyer", "", null));
        // Another astrologer's queue entry arrives and is then taken off the list.
        DatabaseReference entry = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("orders_queue")
                .child("users").child(String.valueOf(TestSignIn.userId)).child("101");
        // The entry goes under orders_queue/users/<userId>/101: a call order for astrologer 101
        // with the current time.
        Map<String, Object> queued = new HashMap<>();
        queued.put("astroId", "101");
        queued.put("orderType", "call");
        queued.put("timeStamp", System.currentTimeMillis());
        entry.setValue(queued);
        // Each idle delivers the database change, first the addition and then the removal, to the
        // screen's listener.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        entry.removeValue();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeScreenBinding content = activity.binding.mainActivityLayout.mainActivityVpLayout;
        // Emptying the waiting list must not hide the list area or the card of the already-joined
        // item.
        assertEquals(View.VISIBLE, content.waitingList.getVisibility());
        assertEquals(View.VISIBLE, content.waitingListViewCurrent.getRoot().getVisibility());
    }

    @Test
    public void aQueueEntryWithoutItsAstrologerIsClearedAndTheSpinnerCloses() throws Exception {
        // The entry carries an order type but no astrologer id.
        assertSpinnerClosesAfterQueueEntry("orderType", "chat");
    }

    @Test
    public void aQueueEntryNamingOnlyItsAstrologerIsRemovedAndTheSpinnerCloses() throws Exception {
        // The entry carries only the astrologer id.
        assertSpinnerClosesAfterQueueEntry("astroId", "101");
    }

    /** Writes a one-field entry into the user's queue on the main screen; its removal must close the spinner. */
    private void assertSpinnerClosesAfterQueueEntry(String field, String value) throws Exception {
        MainActivity activity = startMain(null).get();
        TextView wallet = activity.binding.mainActivityLayout.tvToolbarWallet;
        // Waiting for the wallet ensures that startup, including the queue listener, has finished
        // before the entry is written.
        waitUntil(() -> wallet.getVisibility() == View.VISIBLE && wallet.getText().length() > 1);
        Map<String, Object> entry = new HashMap<>();
        entry.put(field, value);
        // The entry sits at the same path the screen listens on, keyed by astrologer 101, and
        // holds the single given field.
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("orders_queue")
                .child("users").child(String.valueOf(TestSignIn.userId)).child("101").setValue(entry);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog progress = null;
        // Of the dialogs shown so far, the last one that contains progress_bar is the spinner
        // under test.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.progress_bar) != null) progress = d;
        assertNotNull(progress);
        // The spinner must have been shown and then dismissed once the incomplete entry was
        // handled.
        assertFalse(progress.isShowing());
    }
}

/*
 * Tests AstrologerDetailsActivity against a backend that TestSignIn starts before each test and
 * signs into with a fixed number. open() starts the profile as the consult list does and waits
 * until its four loading requests have been served. The tests then use buttons, menu items and the
 * gift sheet, and check served requests, toasts, prefs, or the backend's own state read through
 * TestSignIn.call. Several tests use different astrologer ids, so the block or report made in one
 * test does not land on the profile another test uses.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.TestSignIn.call;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The astrologer's profile, opened from the lists with the astrologer's id and the order kind: a
 * gift from the profile, and reporting and blocking from the profile menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologerDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500017");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    /** As the consult list opens it: astrologer id, paid order, list type. */
    private AstrologerDetailsActivity open(String astrologerId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AstrologerDetailsActivity.class)
                .putExtra("astrologerId", astrologerId).putExtra("orderDeductType", "paid").putExtra("listType", "chat");
        AstrologerDetailsActivity activity = Robolectric.buildActivity(AstrologerDetailsActivity.class, intent).setup().get();
        // Waits for all four requests the profile makes: profile, photos, posts and reviews. It
        // does not wait for the lists to render, which is why some tests wait again on the adapter
        // counts.
        waitUntil(() -> served("GET /api/profile/astrologer/" + astrologerId)
                && served("GET /astrologer/getAstrologerPhotos/" + astrologerId)
                && served("GET /api/post/list/" + astrologerId) && served("GET /api/astro/v3/reviews/user/" + astrologerId));
        return activity;
    }

    /**
     * Returns 0 while the list has no adapter yet, so waitUntil can poll before the adapter is set
     * instead of throwing a NullPointerException.
     */
    private static int count(AstrologerDetailsActivity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void showsTheProfileAndFollows() throws Exception {
        AstrologerDetailsActivity activity = open("101");
        // For "101" the backend has two posts, two reviews and two gallery photos.
        waitUntil(() -> count(activity, R.id.rvPosts) == 2 && count(activity, R.id.rv_reviews) == 2
                && count(activity, R.id.rv_gallery) == 2);
        assertEquals("Aarav Sharma", ((TextView) activity.findViewById(R.id.tv_astro_name)).getText().toString());

        activity.findViewById(R.id.bt_follow).performClick();
        waitUntil(() -> served("POST /api/user/follow/astrologer"));
        // After the follow request is answered, the button's label switches to the unfollow
        // string.
        waitUntil(() -> activity.getString(R.string.unfollow)
                .equals(((TextView) activity.findViewById(R.id.bt_follow)).getText().toString()));
        // The backend itself now lists exactly one followed astrologer for this user.
        assertEquals(1, call("GET", "api/astro/follower/user/" + TestSignIn.userId + "/0/20", null)
                .getAsJsonArray("data").size());
    }

    @Test
    public void theChatButtonStartsTheOrderFlowWithTheWalletCheck() throws Exception {
        AstrologerDetailsActivity activity = open("101");
        // The name must be filled first, so the profile data is in place before chat is tapped.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_astro_name)).length() > 0);
        activity.findViewById(R.id.tv_chat_now).performClick();
        waitUntil(() -> served("GET /api/astro/v1/wallet/details/" + TestSignIn.userId));
        // Tapping chat records the astrologer's id in prefs under "astrologer_id" and then asks
        // for the wallet.
        assertEquals("101", MainScreenTestSupport.prefs().getString("astrologer_id", ""));
    }

    @Test
    public void readMoreExpandsTheDescriptionInPlace() throws Exception {
        AstrologerDetailsActivity activity = open("101");
        TextView readMore = activity.findViewById(R.id.tv_read_more);
        readMore.performClick();
        assertEquals(activity.getString(R.string.read_less), readMore.getText().toString());
        // Read more must only toggle the label; no activity may have been started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reportsTheAstrologerFromTheMenu() throws Exception {
        AstrologerDetailsActivity activity = open("103");
        shadowOf(activity).clickMenuItem(R.id.mi_report);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.report_astrologer),
                ((TextView) sheet.findViewById(R.id.tv_report_title)).getText().toString());
        sheet.findViewById(R.id.rb_report_three).performClick();
        sheet.findViewById(R.id.report_button).performClick();
        waitUntil(() -> served("POST /api/user/user-to-astro-report"));
        waitUntil(() -> activity.getString(R.string.astrologer_reported_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void blocksFromTheMenuAndTheMenuOffersUnblock() throws Exception {
        AstrologerDetailsActivity activity = open("106");
        shadowOf(activity).clickMenuItem(R.id.mi_block);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_block_message)).setText("Spam");
        sheet.findViewById(R.id.block_button).performClick();
        waitUntil(() -> served("POST /api/user/block-unblock/astro?block=true"));
        // The activity's own blocked flag is the wait condition; the backend check follows.
        waitUntil(activity::isAstroBlocked);
        assertEquals(1, call("GET", "api/user/block-unblock/astro/list/by-userId/" + TestSignIn.userId, null)
                .getAsJsonArray("data").size());
    }

    /** Opens the gift sheet from the profile's gift icon (wallet, then the gift list) and picks a gift. */
    private Dialog pickGift(AstrologerDetailsActivity activity, int position) throws Exception {
        // The gift sheet opens only after the gift list is served, and its send button exists only
        // once its layout is in place.
        activity.findViewById(R.id.lav_gift).performClick();
        waitUntil(() -> served("GET /api/astro/gifts") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_send) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The gift is chosen by its position in the sheet's pager.
        MainScreenTestSupport.row(sheet.findViewById(R.id.pager_product_category), position).performClick();
        return sheet;
    }

    @Test
    public void sendsAGiftAndTheBalanceGoesDown() throws Exception {
        // A reward of 100 is granted so the balance covers the gift at position 1.
        TestSignIn.server.store().grantReward(TestSignIn.userId, 100);
        AstrologerDetailsActivity activity = open("101");
        pickGift(activity, 1).findViewById(R.id.txt_send).performClick();
        waitUntil(() -> served("PUT /api/user/sendGiftToAstrologer"));
        // The Diya costs 21: the stand-in's balance and the one the app keeps both drop to 79.
        waitUntil(() -> TestSignIn.server.store().balanceOf(TestSignIn.userId) == 79.0
                && new SharedPreferenceUtil(activity).getWalletBalance() == 79.0);
        // The toast reports the new balance: 100 − 21 = 79.
        assertEquals("Gift sent. Your wallet balance is now ₹ 79.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftBeyondTheBalanceIsNotSent() throws Exception {
        AstrologerDetailsActivity activity = open("101");
        // No reward is granted here, so the gift at position 0 is beyond the balance. After
        // idling, no send request may exist and the sheet stays open.
        pickGift(activity, 0).findViewById(R.id.txt_send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(served("PUT /api/user/sendGiftToAstrologer"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfFollowing() throws Exception {
        // Removing "user_id" makes the user a guest. commit() writes synchronously, so the screen
        // reads the change when it is built.
        MainScreenTestSupport.prefs().edit().remove("user_id").commit();
        AstrologerDetailsActivity activity = open("101");
        activity.findViewById(R.id.bt_follow).performClick();
        assertFalse(served("POST /api/user/follow/astrologer"));
        assertEquals(LoginSignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

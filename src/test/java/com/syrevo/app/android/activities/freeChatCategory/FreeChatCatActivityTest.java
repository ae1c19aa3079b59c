/*
 * Robolectric tests for the free-chat category picker. Each test signs a user in on a backend
 * started by TestSignIn, has the main screen fetch categories, and builds the picker from the
 * intent the main screen sent. Picking a category enables the start button, and clicking it asks
 * the backend for that category's free astrologers. The tests check the offer dialog when an
 * astrologer is online, the busy dialog when none is, and the sign-in redirect when the stored
 * user id is empty.
 */
package com.syrevo.app.android.activities.freeChatCategory;

import static com.syrevo.app.android.activities.MainScreenTestSupport.prefs;
import static com.syrevo.app.android.activities.MainScreenTestSupport.row;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.LoginSignUpActivity;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The free-chat category picker, opened by BaseActivity.fetchCategories. */
@RunWith(RobolectricTestRunner.class)
public class FreeChatCatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500316");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    /** The main screen asks for the categories and opens the picker with them. */
    private static FreeChatCatActivity openPicker() throws Exception {
        MainActivity main = startMain(null).get();
        // getNextStartedActivity removes one intent per call, so the empty body drains every
        // earlier start and leaves only what fetchCategories opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened on its own are not looked at here
        }
        // The callback returns kotlin.Unit because fetchCategories takes a Kotlin function type,
        // and its state argument is ignored here.
        main.fetchCategories(false, true, false, state -> kotlin.Unit.INSTANCE);
        // A one-slot array lets the lambda keep the intent it matched, since a Java lambda can
        // only capture effectively final locals.
        Intent[] opened = new Intent[1];
        // Each poll pops one started intent and drops any that does not match, so the wait ends on
        // the first picker intent.
        waitUntil(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(FreeChatCatActivity.class.getName()));
        // The categories travel as the Serializable extra "data", and the backend's data is
        // expected to hold four of them.
        ResponseFreeChatCategory categories = (ResponseFreeChatCategory) opened[0].getSerializableExtra("data");
        assertEquals(4, categories.getCategories().size());
        // Building the picker from the captured intent gives it exactly the extras the main screen
        // sent.
        return Robolectric.buildActivity(FreeChatCatActivity.class, opened[0]).setup().get();
    }

    @Test
    public void aChosenCategoryFindsAFreeAstrologerAndOffersTheChat() throws Exception {
        FreeChatCatActivity picker = openPicker();
        RecyclerView categories = picker.findViewById(R.id.rec_category);
        assertEquals(4, categories.getAdapter().getItemCount());
        // The start button stays disabled until a category is picked.
        assertFalse(picker.findViewById(R.id.btn_start_chat).isEnabled());

        // Career (id 2): of its free astrologers only Vikram Joshi is online.
        row(categories, 1).performClick();
        // Row index 1 corresponds to category id 2, as getSelectedType confirms below.
        assertTrue(picker.findViewById(R.id.btn_start_chat).isEnabled());
        assertEquals(2, picker.getSelectedType());
        picker.findViewById(R.id.btn_start_chat).performClick();
        // Both parts are needed: the list request must carry freeChatCategory=2, and the chosen
        // astrologer id must be stored before the dialog is read.
        waitUntil(() -> served("GET /api/profile/free/astrologers/list/?freeChatCategory=2")
                && "107".equals(prefs().getString("astrologer_id", "")));
        // The latest dialog is the offer, and its name field has to show the one online
        // astrologer.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Vikram Joshi", ((TextView) offer.findViewById(R.id.tv_astro_name)).getText().toString());
    }

    @Test
    public void withEveryFreeAstrologerOfTheCategoryOfflineTheBusyDialogLeadsHome() throws Exception {
        // Takes id 107, the astrologer the previous test gets for category 2, offline before the
        // picker opens.
        TestSignIn.server.store().setOnline(107, false);
        FreeChatCatActivity picker = openPicker();
        RecyclerView categories = picker.findViewById(R.id.rec_category);
        row(categories, 1).performClick();
        picker.findViewById(R.id.btn_start_chat).performClick();
        // The busy dialog is recognised by having a tv_message view, not by its type.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog busy = ShadowDialog.getLatestDialog();
        assertEquals(picker.getString(R.string.all_astrologers_are_busy),
                ((TextView) busy.findViewById(R.id.tv_message)).getText().toString());
        // On the busy dialog the retry button leads to the main screen instead of repeating the
        // search.
        busy.findViewById(R.id.btn_retry).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVisitorIsSentToSignInBeforeAnyRequest() throws Exception {
        FreeChatCatActivity picker = openPicker();
        // Clearing user_id after the picker is open makes the user a visitor, and commit() writes
        // synchronously, so the click below already sees the empty id.
        prefs().edit().putString("user_id", "").commit();
        row((RecyclerView) picker.findViewById(R.id.rec_category), 0).performClick();
        picker.findViewById(R.id.btn_start_chat).performClick();
        assertEquals(LoginSignUpActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The path is checked without a query string, showing that no list request was made at
        // all.
        assertFalse(served("GET /api/profile/free/astrologers/list"));
    }
}

/*
 * These Robolectric tests cover the Consult tab of MainActivity, against a backend started and
 * signed into before each test. Each test starts the activity with startMain(null) and switches to
 * the tab the way the bottom bar does. It then waits until the astrologer adapter inside the
 * list's ConcatAdapter holds ten rows. From there it drives search, the filter sheet, the
 * call-type radio, a swipe refresh or card taps. Loading happens off the main thread, so every
 * check of the list or of served requests goes through waitUntil. Outgoing calls are checked as
 * request strings of the form "METHOD path?query", using served or TestSignIn.server.requests().
 */
package com.syrevo.app.android.ui.fragment.consult;

import static com.syrevo.app.android.activities.MainScreenTestSupport.prefs;
import static com.syrevo.app.android.activities.MainScreenTestSupport.row;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.AstrologerDetailsActivity;
import com.syrevo.app.android.activities.LoginSignUpActivity;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;
import com.syrevo.app.android.ui.adapter.ConsultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Consult tab (tab 1 of the main screen), paged through Paging 3. */
@RunWith(RobolectricTestRunner.class)
public class ConsultFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500314");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    /** Opens the Consult tab the way the bottom bar does and returns its list. */
    private static RecyclerView openConsult(MainActivity activity) {
        // Setting the selected item runs the same listener as a tap on the bottom bar. The idle
        // that follows lets the fragment transaction complete before the fragment manager is
        // searched.
        activity.binding.mainActivityLayout.mainActivityVpLayout.bottomNavigation.setSelectedItemId(R.id.nav_consult);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by type, because other tab fragments can sit in the same manager.
        // If no ConsultFragment is attached, an AssertionError is thrown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConsultFragment) return fragment.requireView().findViewById(R.id.rv_astrologers);
        }
        throw new AssertionError("no consult fragment");
    }

    private static ConsultAdapter astrologers(RecyclerView list) {
        // The cast assumes that the astrologer adapter is the first child of the ConcatAdapter;
        // any other child would make this a ClassCastException.
        return (ConsultAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
    }

    @Test
    public void listsTheChatAstrologersSearchesAndOpensAProfile() throws Exception {
        MainActivity activity = startMain(null).get();
        RecyclerView list = openConsult(activity);
        // All ten astrologers of the stand-in take chats; one page of 20 holds them.
        waitUntil(() -> astrologers(list).getItemCount() == 10);
        // served matches the exact request string, query included, so any change in parameter
        // order or in the leading "?&" would fail this check.
        assertTrue(served("GET /api/astro/v3/availablility/chat?&page=0&pageSize=20"));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("Meera");
        // Both the count and the id must hold in the same poll, so a one-row list still holding
        // some other astrologer does not end the wait early.
        waitUntil(() -> astrologers(list).getItemCount() == 1 && astrologers(list).peek(0).getId() == 102);

        // The details area of the card opens the profile of that astrologer.
        row(list, 0).findViewById(R.id.item_consult_astro_details_mcv).performClick();
        // getNextStartedActivity pops the queued intent, so a second call would not return this
        // one again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AstrologerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The astrologer id travels as a String extra, not an int.
        assertEquals("102", next.getStringExtra("astrologerId"));
    }

    @Test
    public void filterSheetSortsByPriceAndTheVideoTypeListsVideoAstrologers() throws Exception {
        MainActivity activity = startMain(null).get();
        RecyclerView list = openConsult(activity);
        waitUntil(() -> astrologers(list).getItemCount() == 10);

        activity.findViewById(R.id.filter_mcv).performClick();
        // The filter click shows the bottom sheet as the newest dialog, so getLatestDialog returns
        // it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.low_to_high_price_rb).performClick();
        sheet.findViewById(R.id.title_apply_tv).performClick();
        // Cheapest first: Arjun Mehta (8 a minute), then Kabir Verma (10).
        waitUntil(() -> served("GET /api/astro/v3/availablility/chat?&page=0&pageSize=20")
                && astrologers(list).getItemCount() == 10 && astrologers(list).peek(0).getId() == 109);
        // order=0 goes with the low-to-high price choice in this request.
        assertTrue(TestSignIn.server.requests().stream()
                .anyMatch(r -> r.contains("sort=price") && r.contains("order=0")));

        activity.findViewById(R.id.rb_video).performClick();
        // Eight of the ten offer video calls; the type change drops the sort.
        waitUntil(() -> served("GET /api/astro/v3/availablility/videocall") && astrologers(list).getItemCount() == 8);
    }

    @Test
    public void aSwipeRefreshAfterASortListsWithoutTheSort() throws Exception {
        MainActivity activity = startMain(null).get();
        RecyclerView list = openConsult(activity);
        waitUntil(() -> astrologers(list).getItemCount() == 10);
        activity.findViewById(R.id.filter_mcv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.low_to_high_price_rb).performClick();
        sheet.findViewById(R.id.title_apply_tv).performClick();
        waitUntil(() -> astrologers(list).getItemCount() == 10 && astrologers(list).peek(0).getId() == 109);

        // The swipe clears the sort, so the list is asked for again without it.
        int before = TestSignIn.server.requests().size();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The refresh callback is called directly, without a swipe gesture on the view.
            if (fragment instanceof ConsultFragment) ((ConsultFragment) fragment).onSwipeRefresh();
        }
        waitUntil(() -> TestSignIn.server.requests().stream().skip(before)
                .anyMatch(r -> r.startsWith("GET /api/astro/v3/availablility/chat")));
        // This runs after the wait, so at least one new chat request exists and the check does not
        // pass on an empty stream.
        assertTrue(TestSignIn.server.requests().stream().skip(before).noneMatch(r -> r.contains("sort=price")));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() throws Exception {
        MainActivity activity = startMain(null).get();
        RecyclerView list = openConsult(activity);
        waitUntil(() -> astrologers(list).getItemCount() == 10);
        ((EditText) activity.findViewById(R.id.et_search)).setText("Nobody by this name");
        // Both the empty adapter and the visible empty-state view must be seen in the same poll.
        waitUntil(() -> astrologers(list).getItemCount() == 0
                && activity.findViewById(R.id.tv_no_astrologers).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingACardStartsTheOrderOrAsksAVisitorToSignIn() throws Exception {
        MainActivity activity = startMain(null).get();
        RecyclerView list = openConsult(activity);
        waitUntil(() -> astrologers(list).getItemCount() == 10);
        // The first row's id is read before the tap, because tapping it writes astrologer_id to
        // prefs.
        int id = astrologers(list).peek(0).getId();

        // Signed in: the astrologer and the chat price are stored and the wallet is checked.
        row(list, 0).performClick();
        assertEquals(String.valueOf(id), prefs().getString("astrologer_id", ""));
        // The stored price is the int part of the astrologer's price; the -1 default would show
        // the key was never written.
        assertEquals(astrologers(list).peek(0).getPrice().intValue(), prefs().getInt("astrologer_price_int", -1));
        waitUntil(() -> served("GET /api/astro/v1/wallet/details/" + TestSignIn.userId));

        // Without a user id the same tap goes to the login screen.
        prefs().edit().putString("user_id", "").commit();
        // Drains every intent the order flow queued, so the next getNextStartedActivity returns
        // the one from the second tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // activities the order flow opened are not looked at here
        }
        row(list, 1).performClick();
        assertEquals(LoginSignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

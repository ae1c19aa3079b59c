package com.syrevo.app.android.ui.fragment.home;

import static com.syrevo.app.android.activities.MainScreenTestSupport.row;
import static com.syrevo.app.android.activities.MainScreenTestSupport.served;
import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;
import com.syrevo.app.android.liveDarshan.LiveDarshanActivity;
import com.syrevo.app.android.model.AstrologerData;
import com.syrevo.app.android.roomDatabase.AppDatabaseProvider;
import com.syrevo.app.android.roomDatabase.TestimonialModelsData;
import com.syrevo.app.android.ui.adapter.AstrologerAdapter;
import com.syrevo.app.android.utilities.HomeItemType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed, tab 0 of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500211");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private static HomeFragment2 home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment2) return (HomeFragment2) fragment;
        }
        throw new AssertionError("no home fragment");
    }

    @Test
    public void showsRecommendedAstrologersAndOpensOne() throws Exception {
        MainActivity activity = startMain(null).get();
        HomeFragment2 home = home(activity);
        RecyclerView recommended = home.getBinding().homeRecommendedRv;
        // The five recommended astrologers of the stand-in, with the refer-and-earn slot at 4.
        waitUntil(() -> recommended.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, home.getBinding().homeBannersRv.getVisibility());
        // Of the three banners the first goes to the recharge card; with two left the carousel
        // takes only data[1] (BannerResultHandler uses them all only when more than two are left).
        assertEquals(1, home.getBinding().homeBannersRv.getAdapter().getItemCount());

        // The live-darshan card in the refer-and-earn slot says so and opens the live-darshan screen.
        ArrayList<View> words = new ArrayList<>();
        row(recommended, 4).findViewsWithText(words, "Live darshan", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        row(recommended, 4).performClick();
        assertEquals(LiveDarshanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A row tap starts a chat with that astrologer: its details are stored and the wallet is
        // checked against its price.
        View first = row(recommended, 0);
        first.performClick();
        String astrologerId = MainScreenTestSupport.prefs().getString("astrologer_id", "");
        assertTrue(astrologerId.matches("10[1248]|110"));
        waitUntil(() -> served("GET /api/astro/v1/wallet/details/" + TestSignIn.userId));
    }

    @Test
    public void testimoniesArrivingAfterTheAstrologersHideNoAstrologer() throws Exception {
        MainActivity activity = startMain(null).get();
        HomeFragment2 home = home(activity);
        AstrologerAdapter adapter = new AstrologerAdapter(activity, "₹", new AstrologerItemClickHandler(home), new OptionSelectionHandler(home));
        List<AstrologerData> twelve = new ArrayList<>();
        for (int id = 1; id <= 12; id++) {
            AstrologerData data = new AstrologerData();
            data.setId(id);
            twelve.add(data);
        }
        adapter.updateAstrologers(twelve, new ProgressStopAction(home));
        adapter.setTestimonyList(new ArrayList<>(List.of(new TestimonialModelsData("", "Good advice", 1, null, "Pune", "Asha", 5, true))));
        // The testimony takes a slot of its own: all twelve astrologers keep their rows.
        waitUntil(() -> {
            Set<Integer> shown = new HashSet<>();
            for (int i = 0; i < adapter.getCurrentList().size(); i++) {
                if (adapter.getItemViewType(i) == HomeItemType.RECOMMENDED_ITEM.getType()) shown.add(((AstrologerData) adapter.getCurrentList().get(i)).getId());
            }
            return shown.size() == 12 && adapter.getItemViewType(9) == HomeItemType.TESTIMONY.getType();
        });
    }

    @Test
    public void cachesTestimonialsInTheDatabaseAndAsksForTheSpinTimeWithTheUsersToken() throws Exception {
        MainActivity activity = startMain(null).get();
        waitUntil(() -> served("GET /api/astro/getTestimonials"));
        // Room's LiveData loads only while observed.
        LiveData<List<TestimonialModelsData>> cached = AppDatabaseProvider.getDatabase(activity).testimonialDao().getTestimonials();
        cached.observeForever(rows -> { });
        waitUntil(() -> cached.getValue() != null && !cached.getValue().isEmpty());
        // The game-time request goes to the user's own path (it used to carry the user id as the
        // token and the time as the user id).
        waitUntil(() -> served("GET /api/user/spin_and_win_details/" + TestSignIn.userId));
    }
}

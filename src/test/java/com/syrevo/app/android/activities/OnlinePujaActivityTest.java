/*
 * Robolectric tests of the puja catalogue. setUp writes four pujas to the realtime database and
 * raises the Firestore update count, so the first screen opened copies them into the Room cache. A
 * second screen opened afterwards shows the visible pujas of the national type from that cache,
 * filters them by search and opens one as a detail. Because Room answers on its own thread, the
 * tests alternate looper idling with short real sleeps until the list settles. A second test
 * replaces the catalogue with an empty one and expects the no-puja view.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.roomDatabase.AppDatabase;
import com.syrevo.app.android.roomDatabase.OnlinePuja;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The puja catalogue, filled from the realtime database through the Room cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class OnlinePujaActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppDatabase.instance (AppDatabaseProvider) may still hold an earlier test's database file.
        java.lang.reflect.Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        OrderFlowSupport.start(app);
        // Of the four pujas, p3 is hidden and p4 is international, so a list of visible national
        // pujas has two rows.
        Map<String, Object> pujas = new HashMap<>();
        pujas.put("p1", puja(1, "Ganesh Puja", "national", true));
        pujas.put("p2", puja(2, "Lakshmi Puja", "national", true));
        pujas.put("p3", puja(3, "Hidden Puja", "national", false));
        pujas.put("p4", puja(4, "Healing", "international", true));
        FirebaseDatabase.getInstance(OrderFlowSupport.DB).getReference("online_puja").setValue(pujas);
        Map<String, Object> count = new HashMap<>();
        // A count of 1 is above the stored puja_update_count, which defaults to 0, so the first
        // screen reloads the catalogue and stores 1.
        count.put("Update Count", 1L);
        FirebaseFirestore.getInstance().collection("OnlinePuja").document("vMWdyDuMYwbhhygwIXBz").set(count);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /**
     * pid also serves as the position, and the price is "₹" followed by 500 + pid; for example,
     * pid 2 gives "₹502".
     */
    private static Map<String, Object> puja(int pid, String name, String type, boolean visible) {
        Map<String, Object> p = new HashMap<>();
        p.put("pid", pid);
        p.put("position", pid);
        p.put("name", name);
        p.put("description", name + " at the temple");
        p.put("price", "₹" + (500 + pid));
        p.put("type", type);
        p.put("visible_puja", visible);
        return p;
    }

    /** Idles the looper (with time passing, for the cache reload after 1 s) until the list has n rows. */
    private static void awaitRows(RecyclerView list, int n) throws InterruptedException {
        // Up to 100 rounds, each advancing the looper by 200 ms and sleeping 20 ms of real time,
        // so a cache thread gets about 2 s of real time before the test fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == n) return;
            Thread.sleep(20);
        }
        throw new AssertionError("list never had " + n + " rows");
    }

    @Test
    public void showsTheVisiblePujasOfTheTypeSearchesAndOpensTheDetail() throws Exception {
        // The first screen of a run sees the raised Update Count (BaseActivity.loadOnlinePuja) and
        // fills the Room cache from the realtime database; the catalogue opened next shows it.
        ActivityController<OnlinePujaActivity> first = Robolectric.buildActivity(OnlinePujaActivity.class,
                new Intent(app, OnlinePujaActivity.class)).setup();
        // Five steps of 200 ms move the looper 1 s ahead, past the delay before the cache reload.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, new com.syrevo.app.android.utilities.SharedPreferenceUtil(app).getInt("puja_update_count", 0));
        // Destroying the first screen lets the second read a cache that has finished filling.
        first.pause().stop().destroy();

        OnlinePujaActivity activity = Robolectric.buildActivity(OnlinePujaActivity.class,
                new Intent(app, OnlinePujaActivity.class)).setup().get();
        // Two rows: Ganesh Puja and Lakshmi Puja.
        awaitRows(activity.binding.rvOnlinePuja, 2);

        // The lowercase query still finds "Lakshmi Puja".
        activity.binding.etSearch.setText("lakshmi");
        awaitRows(activity.binding.rvOnlinePuja, 1);

        // Index 0 refers to the filtered list, whose one row is Lakshmi Puja.
        activity.openPujaDetail(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlinePujaDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lakshmi Puja", ((OnlinePuja) next.getSerializableExtra("pujaDetails")).getName());
    }

    @Test
    public void anEmptyCatalogueShowsTheNoPujaText() throws Exception {
        // Overwrites the four pujas set in setUp before the screen opens.
        FirebaseDatabase.getInstance(OrderFlowSupport.DB).getReference("online_puja").setValue(new HashMap<>());
        OnlinePujaActivity activity = Robolectric.buildActivity(OnlinePujaActivity.class,
                new Intent(app, OnlinePujaActivity.class)).setup().get();
        // The Room cache answers on its own thread: let real time pass until the list is shown.
        for (int i = 0; i < 100 && !activity.binding.lavNoPuja.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // The wait ends on the animation view; the text view is checked on its own.
        assertTrue(activity.binding.tvNoPuja.isShown());
    }
}

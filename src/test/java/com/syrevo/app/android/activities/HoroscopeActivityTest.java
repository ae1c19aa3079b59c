/*
 * Robolectric test of the horoscope flow against a local backend started and stopped around each
 * test. The grid activity lists the zodiac signs. A tap starts the result activity with the sign's
 * name as an extra, and the test builds that activity from the started Intent. The result screen's
 * ViewPager2 holds yesterday as page 0 and today as page 1, and pageText reads a TextView from the
 * page with key "f0" or "f1". Pages fill asynchronously from the backend, so each read waits for
 * non-empty text first.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.AstrologyTestSupport.pageText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The zodiac grid, then one sign's horoscope for today and yesterday. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void aSignShowsTodaysAndYesterdaysHoroscope() throws Exception {
        HoroscopeActivity grid = Robolectric.buildActivity(HoroscopeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HoroscopeActivity.class)).setup().get();
        RecyclerView signs = grid.findViewById(R.id.sunsign_rv);
        // Idling lets the adapter receive its twelve signs before the count and the view holders
        // are used.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, signs.getAdapter().getItemCount());
        // Adapter position 4 is the fifth sign, which the next assertions show is Leo.
        signs.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(HoroscopeResultActivity.class.getName(), next.getComponent().getClassName());
        // The sign's name travels to the result screen in the zodiac_name_api extra.
        assertEquals("Leo", next.getStringExtra("zodiac_name_api"));

        HoroscopeResultActivity result = Robolectric.buildActivity(HoroscopeResultActivity.class, next).setup().get();
        assertEquals("Leo", ((TextView) result.findViewById(R.id.tv_zodiac_name)).getText().toString());
        // Today's page ("f1") loads over the network, so the test waits until its text appears.
        waitFor(() -> !pageText(result, "f1", R.id.personal_life_text).isEmpty());
        String today = pageText(result, "f1", R.id.personal_life_text) + pageText(result, "f1", R.id.luck_text);
        assertFalse(today.isEmpty());

        result.findViewById(R.id.rb_yesterday).performClick();
        // The yesterday button moves the pager to item 0.
        assertEquals(0, ((ViewPager2) result.findViewById(R.id.horoscope_vp)).getCurrentItem());
        waitFor(() -> !pageText(result, "f0", R.id.personal_life_text).isEmpty());
        String yesterday = pageText(result, "f0", R.id.personal_life_text) + pageText(result, "f0", R.id.luck_text);
        // Differing text shows that yesterday's page was filled from its own request rather than a
        // copy of today's.
        assertNotEquals(today, yesterday);
    }
}

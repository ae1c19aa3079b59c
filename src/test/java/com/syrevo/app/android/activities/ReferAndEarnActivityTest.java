/*
 * Tests the refer-and-earn screen against the backend prepared by OrderFlowSupport. One test waits
 * for the referral list, taps "refer now", and checks that a share chooser is started. It also
 * checks that the shared text is longer than the base invitation, which shows that a code was
 * added. The other test checks that "how it works" starts the static referral page.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refer and earn: the code is generated and shared; "how it works" opens the static page. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnActivityTest {

    @Before
    public void setUp() throws Exception {
        // The referral code comes from the backend, so it must be running before the screen opens.
        OrderFlowSupport.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    @Test
    public void referNowSharesTheGeneratedCode() throws Exception {
        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.refer_userList_rv);
        // The adapter is only attached once the backend has answered, which is also when the code
        // is known.
        OrderFlowSupport.await(() -> list.getAdapter() != null);
        activity.findViewById(R.id.refer_now_acb).performClick();
        Intent[] started = new Intent[1];
        // A lambda can only capture effectively final locals, so a one-slot array carries the
        // started intent out of the wait.
        OrderFlowSupport.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The base text plus a separator of at least two characters leaves room only if a code was
        // appended.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > activity.getString(R.string.refer_friend_text).length() + 2);
    }

    @Test
    public void howItWorksOpensTheStaticPage() {
        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        activity.findViewById(R.id.how_it_work_tv).performClick();
        // The static page opens at once, with no backend call in between.
        assertEquals(ReferEarnActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

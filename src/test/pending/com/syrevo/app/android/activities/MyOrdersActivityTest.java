package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

/** Jobs 45 and 46: the orders hub opens each order screen; the order history shows its empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class MyOrdersActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    private Intent clickRow(MyOrdersActivity hub, int rowId) {
        hub.findViewById(rowId).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirOrderScreens() {
        MyOrdersActivity hub = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        Intent chat = clickRow(hub, R.id.cl_chat_orders);
        assertEquals(OrderHistoryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat", chat.getStringExtra("orderType"));
        assertEquals("video", clickRow(hub, R.id.cl_video_orders).getStringExtra("orderType"));
        assertEquals(LiveCallOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_call_orders).getComponent().getClassName());
        assertEquals(LiveGiftsOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_gift_orders).getComponent().getClassName());
        assertEquals(PremiumKundliOrdersActivity.class.getName(), clickRow(hub, R.id.cl_premium_kundli_orders).getComponent().getClassName());
        assertEquals(OnlinePujaOrdersActivity.class.getName(), clickRow(hub, R.id.cl_online_puja_orders).getComponent().getClassName());
        assertEquals(ProfileGiftOrderActivity.class.getName(), clickRow(hub, R.id.cl_astro_profile_orders).getComponent().getClassName());
        assertEquals(LiveDarshanOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_darshan).getComponent().getClassName());
    }

    @Test
    public void historyWithoutOrdersShowsTheEmptyState() throws Exception {
        // As the video-call deduction push opens it.
        Intent intent = new Intent(app, OrderHistoryActivity.class).putExtra("orderType", "video");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && page.getView().findViewById(R.id.tv_no_orders).getVisibility() == View.VISIBLE;
        });
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertEquals(app.getString(R.string.no_video_orders), ((TextView) page.findViewById(R.id.tv_no_orders)).getText().toString());
    }
}

/*
 * Robolectric tests of the static information screens, none of which use the backend. They check
 * that About loads the HTML asset for the saved language, that a FAQ row toggles its answer, that
 * the contact form shows a dialog for each missing field, and that the notifications screen shows
 * its title. dialogMessage reads the message TextView of the newest dialog, and tearDown hands
 * shared cleanup to OrderFlowSupport.finish.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About (page per language), FAQs, contact form checks, notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @After
    public void tearDown() {
        // Runs after every test, as this class has no setUp to start or reset anything.
        OrderFlowSupport.finish();
    }

    @Test
    public void aboutShowsThePageOfTheChosenLanguage() {
        // The language is written through the app's own preference wrapper, and save() stores it
        // before the activity reads it in setup().
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        prefs.putString("language_id", "hi");
        prefs.save();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.about_wv);
        // The asset name carries the language id as a suffix: "hi" gives aboutus_hi.html.
        assertEquals("file:///android_asset/aboutus_hi.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFaqRowOpensAndClosesItsAnswer() {
        FaqsActivity activity = Robolectric.buildActivity(FaqsActivity.class).setup().get();
        View answer = activity.findViewById(R.id.text_faq1_detail);
        // Compares against the starting visibility instead of assuming hidden, so the test holds
        // whichever state the layout starts in.
        int before = answer.getVisibility();
        activity.findViewById(R.id.r_layout1).performClick();
        assertTrue(answer.getVisibility() != before);
        // A second click must bring back the first visibility, which proves the row toggles rather
        // than only opens.
        activity.findViewById(R.id.r_layout1).performClick();
        assertEquals(before, answer.getVisibility());
    }

    @Test
    public void contactRefusesAnEmptyNameAndThenAnEmptyMessage() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // With every field empty, the first check that fails is the name, and it shows the dmsgon
        // message.
        activity.findViewById(R.id.startBtn).performClick();
        // Idling lets the dialog be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dmsgon), dialogMessage());

        ((EditText) activity.findViewById(R.id.etEnterName)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.email_field)).setText("ravi@example.com");
        // Now name and email are filled, but the message is still empty, so the dmsg message is
        // shown instead.
        activity.findViewById(R.id.startBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dmsg), dialogMessage());
    }

    @Test
    public void notificationsScreenShowsItsTitle() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.title_common);
        // isShown is true only if the view and all of its ancestors are visible, not just the
        // title view.
        assertTrue(title.isShown());
        assertEquals(activity.getString(R.string.notifications), title.getText().toString());
    }

    /**
     * Relies on a dialog that uses tv_message having been shown. With no dialog, getLatestDialog
     * has nothing to return and the lookup fails.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.tv_message)).getText().toString();
    }
}

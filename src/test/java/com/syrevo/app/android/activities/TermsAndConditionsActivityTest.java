/*
 * Tests the terms page: the login screen's terms link, and the bundled HTML page chosen for each
 * setting and language. pageFor builds TermsAndConditionsActivity from an intent and returns the
 * asset URL its WebView loaded. The tests compare that URL against the expected file name, which
 * combines the page name with a language suffix.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The terms link of the login screen and the bundled pages in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {
    /**
     * Kept so the backend started for each test can be stopped after it.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String pageFor(Intent intent) {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.terms_policy_wv);
        // The shadow WebView records the last URL it was asked to load, which here is a bundled
        // asset.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void theTermsLinkOnTheLoginScreenOpensTheTermsPage() {
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity.class)).setup().get();
        TextView terms = login.findViewById(R.id.tv_terms_condition);
        // The terms text must hold exactly one clickable span; the test calls its onClick
        // directly, as a tap on the link would.
        ClickableSpan[] links = ((Spannable) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(terms);
        // Skips any other activity the login screen started on the way.
        Intent intent = nextStarted(TermsAndConditionsActivity.class);
        assertEquals("terms", intent.getStringExtra("setting"));
        // With no language saved, the English page is loaded.
        assertEquals("file:///android_asset/terms_en.html", pageFor(intent));
    }

    @Test
    public void thePageFollowsTheChosenLanguage() {
        // Saving "mr" before the screens open makes each page load its "_mr" file.
        StartTestSupport.savePref("language_id", "mr");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class);
        // Each page gets its own copy of the base intent, so the "setting" extra of one page never
        // carries over to the next.
        assertEquals("file:///android_asset/privacy_policy_mr.html", pageFor(new Intent(intent).putExtra("setting", "privacy")));
        assertEquals("file:///android_asset/refund_mr.html", pageFor(new Intent(intent).putExtra("setting", "refund")));
    }
}

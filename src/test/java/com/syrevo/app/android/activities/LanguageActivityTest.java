/*
 * Robolectric test of changing the app language, from the main screen's drawer row to the screen
 * after a restart. Applying the choice saves language_id, starts WelcomeActivity with CLEAR_TASK
 * and then exits the process. NoExit turns that exit into a SecurityException, so the JVM keeps
 * running. The test then repeats what a new process does: it calls the Application's onCreate
 * again and builds the launcher from the restart Intent. Finally it checks the Hindi strings on
 * the login and order-history screens.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.dialogTexts;
import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Choosing the language saves it and starts the app again at WelcomeActivity, whose screens
 * then read in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Held so tearDown can stop the same instance that setUp started.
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

    /** The screen ends the process after asking for the restart; the test keeps its JVM. */
    private static final class NoExit extends SecurityManager {
        /**
         * Left empty so that every other permission check passes, including the one made when the
         * finally block removes this manager.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // System.exit asks the manager through checkExit first, so throwing here keeps the
            // process alive and carries the exit status into the exception message.
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * SecurityManager and setSecurityManager are deprecated for removal in recent Java releases,
     * which is why the warning is suppressed.
     */
    @SuppressWarnings("removal")
    @Test
    public void hindiIsSavedAndTheRestartedAppShowsIt() {
        // As the main screen's drawer row opens it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The drawer's language row starts LanguageActivity, and nextStarted returns that Intent
        // to build it.
        main.binding.languageTv.performClick();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class,
                nextStarted(LanguageActivity.class)).setup().get();
        // English starts out selected, so the Hindi check below shows a real change.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_english)).isChecked());
        activity.findViewById(R.id.tv_hindi_lang).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_hindi)).isChecked());
        // Installed only around the apply click, which keeps the rest of the test free of the exit
        // check.
        System.setSecurityManager(new NoExit());
        try {
            activity.findViewById(R.id.btn_apply).performClick();
            // Reached only if apply returns without trying to exit.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // exitProcess(0)
        } finally {
            // Runs whether or not the exception came, so the manager never outlives this test.
            System.setSecurityManager(null);
        }
        assertEquals("hi", prefs().getString("language_id", ""));
        Intent restart = nextStarted(WelcomeActivity.class);
        assertNotNull(restart);
        // The flag is tested as a bit, because the restart Intent may carry other flags as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The new process: the Application starts again, then the launcher.
        ((ApplicationClass) RuntimeEnvironment.getApplication()).onCreate();
        // Building WelcomeActivity from the restart Intent stands in for the launcher starting
        // after the restart, and a first run there leads on to sign-in.
        Robolectric.buildActivity(WelcomeActivity.class, restart).setup();
        Intent login = awaitStarted(LoginSignUpActivity.class);
        LoginSignUpActivity loginScreen = Robolectric.buildActivity(LoginSignUpActivity.class, login).setup().get();
        // The terms label comes out in Hindi, which shows the saved language took effect after the
        // restart.
        assertEquals("मैं नियमों और शर्तों से सहमत हूं",
                ((TextView) loginScreen.findViewById(R.id.tv_terms_condition)).getText().toString());
        // Tapping sign-up with an empty number shows the validation message, and that message is
        // in Hindi too.
        loginScreen.findViewById(R.id.btn_signup).performClick();
        assertTrue(dialogTexts().contains("कृपया सही मोबाइल नंबर लिखें।"));
        // The order history needs an orderType extra. Its tab at index 2 is compared with the
        // Hindi label.
        OrderHistoryActivity orders = Robolectric.buildActivity(OrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class).putExtra("orderType", "call")).setup().get();
        assertEquals("पूरे हुए", ((TabLayout) orders.findViewById(R.id.tab_order_history)).getTabAt(2).getText().toString());
    }
}

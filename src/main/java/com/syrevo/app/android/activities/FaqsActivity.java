/*
 * Builds a screen of eleven clickable rows, each paired with an answer text that can be opened and
 * closed. onCreate inflates the activity layout and looks up every required child view by id in a
 * fixed order. It wraps those views in a FaqBinding nested inside a FaqsBinding and stores that in
 * the binding field, then sets the content view, applies the stored language and gives the toolbar
 * its title. Each of the eleven rows then gets a FaqToggleListener carrying this activity and a
 * distinct index from 0 to 10. The eleven static toggle methods read the same binding field to
 * flip one answer text, so they work only after onCreate has finished; a required view that is
 * absent makes onCreate throw a NullPointerException naming its resource.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.FaqBinding;
import com.syrevo.app.android.databinding.FaqsBinding;

import java.util.Locale;

/**
 * Relies on three members it does not declare: the sharedPreferenceUtil field and setupToolbar
 * method it inherits, and the static BaseActivity.setDLocale. Its own state is the single binding
 * field. The toggle methods are static yet act on one instance: they take the activity as an
 * argument and reach its private field, which Java permits because they belong to the same class.
 */
public final class FaqsActivity extends BaseActivity {
    /**
     * Holds the whole view tree for the screen, meaning the toolbar binding plus the FAQ content
     * binding. It stays null until onCreate has found every required view and is assigned only on
     * that success path, so if onCreate throws it is never set. Each toggle method dereferences it
     * without a guard, so a toggle called before onCreate completes ends in a
     * NullPointerException.
     */
    private FaqsBinding binding;

    /**
     * Flips the first answer text between open and closed based only on its current visibility, so
     * two calls return it to where it started. Because it takes the activity as a parameter, any
     * code holding just the activity reference can run it. Nothing else changes: the matching
     * icon, the row and the other answers keep their state, so several answers can be open at
     * once.
     */
    public static void toggleFaq1Detail(FaqsActivity faqsActivity) {
        // This first read has no null check, so a null binding throws here before either branch
        // runs.
        FaqsBinding faqsBinding = faqsActivity.binding;
        // A null local used only as the right-hand side of the ternaries below; those ternaries
        // choose the freshly read binding whenever it is non-null.
        FaqsBinding faqsBinding2 = null;
        // INVISIBLE and GONE both fail this test, so an INVISIBLE answer is shown on the next tap
        // rather than staying hidden.
        if (faqsBinding.layoutFaqs.textFaq1Detail.getVisibility() == View.VISIBLE) {
            // The field is read again for this branch instead of reusing the earlier local. The
            // check above already dereferenced it during the same call, so in the ordinary case it
            // is non-null here and the ternary resolves to it.
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            // Closes the answer: one found VISIBLE is handed to VisibilityKt.gone, so the next
            // call finds it not VISIBLE and takes the opening path.
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq1Detail);
            // Returning here stops the opening call below from running in the same call; without
            // it an open answer would be hidden and reopened at once, and taps on an open answer
            // would appear to do nothing.
            return;
        }
        // Reached whenever the answer is in any state other than VISIBLE, which includes the first
        // call if the layout starts the answer hidden.
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        // Opens the answer through VisibilityKt.visible. The toggle depends on this leaving the
        // view at View.VISIBLE, because that is the only state the check above treats as open.
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq1Detail);
    }

    /**
     * Same open and close flip as the first question, applied to the eighth answer text; the early
     * return after closing again prevents a reopen in the same call.
     */
    public static void toggleFaq8Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        // Worked case: the eighth answer is VISIBLE, so the test holds, gone is applied and the
        // method returns. On the next call the test fails and the visible branch runs, so after
        // two calls the answer is back in its starting state.
        if (faqsBinding.layoutFaqs.textFaq8Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            // The gone call targets textFaq8Detail of the same binding whose textFaq8Detail was
            // just tested; testing one view while acting on another would break the alternation.
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq8Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        // Opening the eighth answer leaves every other answer as it is, so each answer's open
        // state lives only in that view's own visibility and nowhere else.
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq8Detail);
    }

    /**
     * Flips the fifth answer text. It is written as an if/else with a return in both arms, which
     * behaves the same as the forms that use a single early return.
     */
    public static void toggleFaq5Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        // Compares against View.VISIBLE alone, so GONE and INVISIBLE both lead to the else arm and
        // open the answer.
        if (faqsBinding.layoutFaqs.textFaq5Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq5Detail);
            return;
        } else {
            FaqsBinding faqsBinding4 = faqsActivity.binding;
            // Opening path for the fifth answer; it runs only when the test above found the answer
            // in a state other than VISIBLE.
            VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq5Detail);
            return;
        }
    }

    /**
     * Flips the third answer text. Each question has its own copy of this logic tied to one detail
     * view, so renaming or removing a detail id in the layout means changing the matching method
     * and the onCreate lookup together.
     */
    public static void toggleFaq3Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq3Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq3Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq3Detail);
    }

    /**
     * Flips the eleventh answer text, the last of the eleven detail views that onCreate looks up.
     */
    public static void toggleFaq11Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq11Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq11Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq11Detail);
    }

    /**
     * Flips the second answer text; like every toggle here it touches only the binding's
     * layoutFaqs part and never the toolbar part.
     */
    public static void toggleFaq2Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq2Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq2Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq2Detail);
    }

    /**
     * Flips the sixth answer text with the same visibility test and early return as the
     * first-answer toggle.
     */
    public static void toggleFaq6Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq6Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq6Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq6Detail);
    }

    /**
     * Flips the tenth answer text. Its two arms form an if/else without return statements; neither
     * arm is followed by further code, so the outcome equals the early-return versions.
     */
    public static void toggleFaq10Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq10Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            // No return follows this call, yet the else arm is skipped, so one call still changes
            // the tenth answer only once.
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq10Detail);
        } else {
            FaqsBinding faqsBinding4 = faqsActivity.binding;
            VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq10Detail);
        }
    }

    /**
     * Flips the fourth answer text, in the same if/else shape as the tenth-answer toggle.
     */
    public static void toggleFaq4Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq4Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq4Detail);
        } else {
            FaqsBinding faqsBinding4 = faqsActivity.binding;
            VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq4Detail);
        }
    }

    /**
     * Flips the seventh answer text; both arms return explicitly, matching the fifth-answer
     * toggle.
     */
    public static void toggleFaq7Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq7Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq7Detail);
            return;
        } else {
            FaqsBinding faqsBinding4 = faqsActivity.binding;
            VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq7Detail);
            return;
        }
    }

    /**
     * Flips the ninth answer text. The toggles are declared out of question order, and in Java the
     * declaration order of methods has no effect on how they run.
     */
    public static void toggleFaq9Detail(FaqsActivity faqsActivity) {
        FaqsBinding faqsBinding = faqsActivity.binding;
        FaqsBinding faqsBinding2 = null;
        if (faqsBinding.layoutFaqs.textFaq9Detail.getVisibility() == View.VISIBLE) {
            FaqsBinding faqsBinding3 = faqsActivity.binding;
            // Closing path for the ninth answer; the early return leaves the opening call below
            // unreached during this call.
            VisibilityKt.gone((faqsBinding3 != null ? faqsBinding3 : faqsBinding2).layoutFaqs.textFaq9Detail);
            return;
        }
        FaqsBinding faqsBinding4 = faqsActivity.binding;
        VisibilityKt.visible((faqsBinding4 != null ? faqsBinding4 : faqsBinding2).layoutFaqs.textFaq9Detail);
    }

    /**
     * Builds the screen in one pass. Each lookup is nested inside the success branch of the one
     * before it, so the first view that is absent skips all deeper code. The variable left holding
     * that view's id then names it in the exception thrown after the nest. Only the innermost
     * branch, reached when every lookup succeeded, assigns binding and returns.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass onCreate runs with the saved-state bundle before any view work; Android
        // requires an activity's onCreate override to call through to super.
        super.onCreate(bundle);
        // Inflates activity_faqs with no parent and without attaching, so the returned view is the
        // layout's own root; it stays off screen until setContentView receives it below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_faqs, null, false);
        // Holds the id reported by the outer failure path. It starts as the toolbar id, so if
        // appbar is absent it stays unchanged and that name goes into the exception.
        int i = R.id.appbar;
        // Searches only inside the freshly inflated root, so the id must be present in
        // activity_faqs itself, not merely somewhere in the app.
        View appbarView = ViewBindings.findChildViewById(inflate, R.id.appbar);
        // All remaining work is nested inside this check; when it fails, control goes straight to
        // the final throw with i still naming appbar.
        if (appbarView != null) {
            // Wraps the toolbar view in its own binding object; setupToolbar later receives it
            // through the appbar field of FaqsBinding.
            CommonToolbarBinding toolbarBinding = CommonToolbarBinding.bind(appbarView);
            // The FAQ container's id is kept in i2 and copied into i only if the container lookup
            // fails, so i keeps naming appbar until then.
            int i2 = R.id.layout_faqs;
            // The container found here is the parent searched by every later lookup, so the icons,
            // rows, texts and plain views must all sit inside it.
            View faqsLayoutView = ViewBindings.findChildViewById(inflate, R.id.layout_faqs);
            // A null container skips the whole inner chain and lands on the assignment that
            // switches i to the container id before the outer throw.
            if (faqsLayoutView != null) {
                // i3 is set to each id just before that id is searched, so at any failure it holds
                // exactly the id that came back null. For example, if icon_faq1 is absent, i3
                // equals R.id.icon_faq1 and the message names icon_faq1.
                int i3 = R.id.icon_faq1;
                // The cast assumes the view with this id is an ImageView; a view of another type
                // fails with ClassCastException rather than with the missing-view message.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq1);
                // A null icon skips the rest of the chain, so nothing below runs and no partial
                // binding is built.
                if (imageView != null) {
                    // Icons are checked in the string order of their ids: 1, 10, 11, then 2 to 9.
                    // When several are absent, the first one in that order is the one reported.
                    i3 = R.id.icon_faq10;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq10);
                    if (imageView2 != null) {
                        i3 = R.id.icon_faq11;
                        // Worked case: if icon_faq2 and icon_faq11 are both absent, icon_faq11 is
                        // searched first, comes back null, and is the only one named in the
                        // exception.
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq11);
                        if (imageView3 != null) {
                            i3 = R.id.icon_faq2;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq2);
                            if (imageView4 != null) {
                                i3 = R.id.icon_faq3;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq3);
                                if (imageView5 != null) {
                                    i3 = R.id.icon_faq4;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq4);
                                    if (imageView6 != null) {
                                        i3 = R.id.icon_faq5;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq5);
                                        if (imageView7 != null) {
                                            i3 = R.id.icon_faq6;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq6);
                                            if (imageView8 != null) {
                                                i3 = R.id.icon_faq7;
                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq7);
                                                if (imageView9 != null) {
                                                    i3 = R.id.icon_faq8;
                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq8);
                                                    if (imageView10 != null) {
                                                        i3 = R.id.icon_faq9;
                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(faqsLayoutView, R.id.icon_faq9);
                                                        if (imageView11 != null) {
                                                            // Row containers follow in the same order: 1, 10,
                                                            // 11, then 2 to 9. These RelativeLayouts later
                                                            // receive the click listeners.
                                                            i3 = R.id.r_layout1;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout1);
                                                            if (relativeLayout != null) {
                                                                i3 = R.id.r_layout10;
                                                                // Row 10 is searched second, right after row 1,
                                                                // which is also its place in the listener index
                                                                // scheme further down.
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout10);
                                                                if (relativeLayout2 != null) {
                                                                    i3 = R.id.r_layout11;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout11);
                                                                    if (relativeLayout3 != null) {
                                                                        i3 = R.id.r_layout2;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout2);
                                                                        if (relativeLayout4 != null) {
                                                                            i3 = R.id.r_layout3;
                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout3);
                                                                            if (relativeLayout5 != null) {
                                                                                i3 = R.id.r_layout4;
                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout4);
                                                                                if (relativeLayout6 != null) {
                                                                                    i3 = R.id.r_layout5;
                                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout5);
                                                                                    if (relativeLayout7 != null) {
                                                                                        i3 = R.id.r_layout6;
                                                                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout6);
                                                                                        if (relativeLayout8 != null) {
                                                                                            i3 = R.id.r_layout7;
                                                                                            RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout7);
                                                                                            if (relativeLayout9 != null) {
                                                                                                i3 = R.id.r_layout8;
                                                                                                RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout8);
                                                                                                if (relativeLayout10 != null) {
                                                                                                    i3 = R.id.r_layout9;
                                                                                                    RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(faqsLayoutView, R.id.r_layout9);
                                                                                                    if (relativeLayout11 != null) {
                                                                                                        i3 = R.id.text_answer;
                                                                                                        // text_answer comes first among the texts because
                                                                                                        // "text_answer" sorts before "text_faq1", the same
                                                                                                        // string ordering that sets the order of every
                                                                                                        // lookup here.
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_answer);
                                                                                                        if (textView != null) {
                                                                                                            // Question and answer texts follow string order:
                                                                                                            // text_faq1, text_faq10, text_faq10_detail,
                                                                                                            // text_faq11, text_faq11_detail, then
                                                                                                            // text_faq1_detail. The first answer's detail is
                                                                                                            // therefore checked only after questions 10 and 11.
                                                                                                            i3 = R.id.text_faq1;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq1);
                                                                                                            if (textView2 != null) {
                                                                                                                i3 = R.id.text_faq10;
                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq10);
                                                                                                                if (textView3 != null) {
                                                                                                                    // The detail views found in this run are the ones
                                                                                                                    // the static toggle methods later show and hide
                                                                                                                    // through layoutFaqs.
                                                                                                                    i3 = R.id.text_faq10_detail;
                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq10_detail);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i3 = R.id.text_faq11;
                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq11);
                                                                                                                        if (textView5 != null) {
                                                                                                                            i3 = R.id.text_faq11_detail;
                                                                                                                            // text_faq11_detail is searched before
                                                                                                                            // text_faq1_detail: at the first differing character
                                                                                                                            // "1" sorts before "_", which puts the eleventh
                                                                                                                            // detail ahead of the first.
                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq11_detail);
                                                                                                                            if (textView6 != null) {
                                                                                                                                i3 = R.id.text_faq1_detail;
                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq1_detail);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    i3 = R.id.text_faq2;
                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq2);
                                                                                                                                    if (textView8 != null) {
                                                                                                                                        i3 = R.id.text_faq2_detail;
                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq2_detail);
                                                                                                                                        if (textView9 != null) {
                                                                                                                                            i3 = R.id.text_faq3;
                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq3);
                                                                                                                                            if (textView10 != null) {
                                                                                                                                                i3 = R.id.text_faq3_detail;
                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq3_detail);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    i3 = R.id.text_faq4;
                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq4);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        i3 = R.id.text_faq4_detail;
                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq4_detail);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            i3 = R.id.text_faq5;
                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq5);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                // Worked case: if text_faq5_detail is absent, i3 is
                                                                                                                                                                // set to its id here and the lookup returns null.
                                                                                                                                                                // Every deeper branch is then skipped, and the
                                                                                                                                                                // exception reads "Missing required view with ID: "
                                                                                                                                                                // followed by the resource name of text_faq5_detail.
                                                                                                                                                                i3 = R.id.text_faq5_detail;
                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq5_detail);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    i3 = R.id.text_faq6;
                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq6);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        i3 = R.id.text_faq6_detail;
                                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq6_detail);
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            i3 = R.id.text_faq7;
                                                                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq7);
                                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                                i3 = R.id.text_faq7_detail;
                                                                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq7_detail);
                                                                                                                                                                                if (textView19 != null) {
                                                                                                                                                                                    i3 = R.id.text_faq8;
                                                                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq8);
                                                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                                                        i3 = R.id.text_faq8_detail;
                                                                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq8_detail);
                                                                                                                                                                                        if (textView21 != null) {
                                                                                                                                                                                            i3 = R.id.text_faq9;
                                                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq9);
                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                i3 = R.id.text_faq9_detail;
                                                                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_faq9_detail);
                                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                                    i3 = R.id.text_question;
                                                                                                                                                                                                    // text_question is the last text looked up; if it
                                                                                                                                                                                                    // alone is absent, its id is the one left in i3 for
                                                                                                                                                                                                    // the message.
                                                                                                                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(faqsLayoutView, R.id.text_question);
                                                                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                                                                        i3 = R.id.view;
                                                                                                                                                                                                        // The plain views close the chain in string order:
                                                                                                                                                                                                        // view, view10, view11, then view2 to view9. Any of
                                                                                                                                                                                                        // them being absent aborts onCreate just as an
                                                                                                                                                                                                        // absent text would.
                                                                                                                                                                                                        View view = ViewBindings.findChildViewById(faqsLayoutView, R.id.view);
                                                                                                                                                                                                        if (view != null) {
                                                                                                                                                                                                            i3 = R.id.view10;
                                                                                                                                                                                                            View view10 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view10);
                                                                                                                                                                                                            if (view10 != null) {
                                                                                                                                                                                                                i3 = R.id.view11;
                                                                                                                                                                                                                View view11 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view11);
                                                                                                                                                                                                                if (view11 != null) {
                                                                                                                                                                                                                    i3 = R.id.view2;
                                                                                                                                                                                                                    View view2 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view2);
                                                                                                                                                                                                                    if (view2 != null) {
                                                                                                                                                                                                                        i3 = R.id.view3;
                                                                                                                                                                                                                        View view3 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view3);
                                                                                                                                                                                                                        if (view3 != null) {
                                                                                                                                                                                                                            i3 = R.id.view4;
                                                                                                                                                                                                                            View view4 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view4);
                                                                                                                                                                                                                            if (view4 != null) {
                                                                                                                                                                                                                                i3 = R.id.view5;
                                                                                                                                                                                                                                View view5 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view5);
                                                                                                                                                                                                                                if (view5 != null) {
                                                                                                                                                                                                                                    i3 = R.id.view6;
                                                                                                                                                                                                                                    View view6 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view6);
                                                                                                                                                                                                                                    if (view6 != null) {
                                                                                                                                                                                                                                        i3 = R.id.view7;
                                                                                                                                                                                                                                        View view7 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view7);
                                                                                                                                                                                                                                        if (view7 != null) {
                                                                                                                                                                                                                                            i3 = R.id.view8;
                                                                                                                                                                                                                                            View view8 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view8);
                                                                                                                                                                                                                                            if (view8 != null) {
                                                                                                                                                                                                                                                i3 = R.id.view9;
                                                                                                                                                                                                                                                // view9 is the final lookup; if it alone is absent,
                                                                                                                                                                                                                                                // i3 holds R.id.view9 when control drops to the
                                                                                                                                                                                                                                                // inner throw.
                                                                                                                                                                                                                                                View view9 = ViewBindings.findChildViewById(faqsLayoutView, R.id.view9);
                                                                                                                                                                                                                                                // Innermost check: reaching its body means every
                                                                                                                                                                                                                                                // lookup succeeded, so every argument passed below
                                                                                                                                                                                                                                                // is non-null.
                                                                                                                                                                                                                                                if (view9 != null) {
                                                                                                                                                                                                                                                    // Arguments must match the FaqBinding constructor's
                                                                                                                                                                                                                                                    // parameter order. They are the container cast to
                                                                                                                                                                                                                                                    // ScrollView, then eleven icons, eleven rows,
                                                                                                                                                                                                                                                    // twenty-four text views and eleven plain views, 58
                                                                                                                                                                                                                                                    // in all, in the order they were looked up. The
                                                                                                                                                                                                                                                    // ScrollView cast fails with ClassCastException if
                                                                                                                                                                                                                                                    // the container is another type.
                                                                                                                                                                                                                                                    FaqBinding faqBinding = new FaqBinding((ScrollView) faqsLayoutView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, view, view10, view11, view2, view3, view4, view5, view6, view7, view8, view9);
                                                                                                                                                                                                                                                    // The activity root is cast to RelativeLayout and
                                                                                                                                                                                                                                                    // combined with the toolbar and FAQ bindings. This
                                                                                                                                                                                                                                                    // is the only assignment to binding, and it happens
                                                                                                                                                                                                                                                    // after every view check has passed.
                                                                                                                                                                                                                                                    this.binding = new FaqsBinding((RelativeLayout) inflate, toolbarBinding, faqBinding);
                                                                                                                                                                                                                                                    // Puts the inflated tree on screen. Text declared in
                                                                                                                                                                                                                                                    // the layout was resolved during inflation, before
                                                                                                                                                                                                                                                    // the language call that follows.
                                                                                                                                                                                                                                                    setContentView(this.binding.getRoot());
                                                                                                                                                                                                                                                    // Reads "language_id" with "en" as the fallback
                                                                                                                                                                                                                                                    // argument, passes the result through String.valueOf
                                                                                                                                                                                                                                                    // and builds a Locale from it; for example, a stored
                                                                                                                                                                                                                                                    // "fr" becomes new Locale("fr").
                                                                                                                                                                                                                                                    BaseActivity.setDLocale(new Locale(String.valueOf((this.sharedPreferenceUtil == null ? null : this.sharedPreferenceUtil).getString("language_id", "en"))));
                                                                                                                                                                                                                                                    // The toolbar title is the one resource string this
                                                                                                                                                                                                                                                    // method reads after the locale call.
                                                                                                                                                                                                                                                    String string = getString(R.string.faqs);
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding2 = this.binding;
                                                                                                                                                                                                                                                    // Passes the title together with the toolbar's own
                                                                                                                                                                                                                                                    // binding, built from the appbar view that was found
                                                                                                                                                                                                                                                    // first.
                                                                                                                                                                                                                                                    setupToolbar(string, faqsBinding2.appbar);
                                                                                                                                                                                                                                                    // Each listener line reads the binding field afresh;
                                                                                                                                                                                                                                                    // every read sees the object assigned above, since
                                                                                                                                                                                                                                                    // nothing in between changes it.
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding3 = this.binding;
                                                                                                                                                                                                                                                    // Each row gets its own FaqToggleListener holding
                                                                                                                                                                                                                                                    // this activity and an index. The indices 0 to 10
                                                                                                                                                                                                                                                    // follow the string order in which the rows were
                                                                                                                                                                                                                                                    // looked up (1, 10, 11, then 2 to 9). So row 1 gets
                                                                                                                                                                                                                                                    // 0, rows 2 to 9 get 3 to 10, row 10 gets 1 and row
                                                                                                                                                                                                                                                    // 11 gets 2.
                                                                                                                                                                                                                                                    faqsBinding3.layoutFaqs.rLayout1.setOnClickListener(new FaqToggleListener(this, 0));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding4 = this.binding;
                                                                                                                                                                                                                                                    // Row 2 takes index 3 rather than 1, because indices
                                                                                                                                                                                                                                                    // 1 and 2 go to rows 10 and 11; adding a row means
                                                                                                                                                                                                                                                    // deciding where its index falls in this scheme.
                                                                                                                                                                                                                                                    faqsBinding4.layoutFaqs.rLayout2.setOnClickListener(new FaqToggleListener(this, 3));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding5 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding5.layoutFaqs.rLayout3.setOnClickListener(new FaqToggleListener(this, 4));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding6 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding6.layoutFaqs.rLayout4.setOnClickListener(new FaqToggleListener(this, 5));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding7 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding7.layoutFaqs.rLayout5.setOnClickListener(new FaqToggleListener(this, 6));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding8 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding8.layoutFaqs.rLayout6.setOnClickListener(new FaqToggleListener(this, 7));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding9 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding9.layoutFaqs.rLayout7.setOnClickListener(new FaqToggleListener(this, 8));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding10 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding10.layoutFaqs.rLayout8.setOnClickListener(new FaqToggleListener(this, 9));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding11 = this.binding;
                                                                                                                                                                                                                                                    faqsBinding11.layoutFaqs.rLayout9.setOnClickListener(new FaqToggleListener(this, 10));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding12 = this.binding;
                                                                                                                                                                                                                                                    // Rows 10 and 11 come last in the code but carry the
                                                                                                                                                                                                                                                    // low indices 1 and 2, matching their place right
                                                                                                                                                                                                                                                    // after row 1 in string order.
                                                                                                                                                                                                                                                    faqsBinding12.layoutFaqs.rLayout10.setOnClickListener(new FaqToggleListener(this, 1));
                                                                                                                                                                                                                                                    FaqsBinding faqsBinding13 = this.binding;
                                                                                                                                                                                                                                                    // Row 11, the last row, gets index 2; after this
                                                                                                                                                                                                                                                    // line all eleven rows have a listener.
                                                                                                                                                                                                                                                    faqsBinding13.layoutFaqs.rLayout11.setOnClickListener(new FaqToggleListener(this, 2));
                                                                                                                                                                                                                                                    // The only normal exit; any path that skips this
                                                                                                                                                                                                                                                    // return reaches one of the two throws below.
                                                                                                                                                                                                                                                    return;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when the container was found but a lookup inside it returned null.
                // i3 still holds that lookup's id, and getResourceName expands it to the full
                // package:type/entry name.
                String resourceName = faqsLayoutView.getResources().getResourceName(i3);
                // Throws rather than continuing with a partial screen, so binding stays null and
                // no row receives a listener.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached when appbar was found but the FAQ container was not; switching i to the
            // container id makes the shared throw below name layout_faqs instead of appbar.
            i = i2;
        }
        // Shared exit for the two outer failures: i names appbar if the toolbar was absent, or
        // layout_faqs if the container was. The name is resolved through the inflated root's
        // resources.
        String resourceName = inflate.getResources().getResourceName(i);
        // As with the inner throw, the exception leaves onCreate before binding is assigned or any
        // listener is attached.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

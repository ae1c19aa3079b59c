/*
 * Shows a static refer-and-earn screen. onCreate binds the layout, including the included toolbar,
 * and titles the toolbar with the refer_earn string. It then sets the locale from the stored
 * language id and attaches a ReferEarnSubmitListener to the submit text. If any required view is
 * missing, a NullPointerException naming its id is thrown instead.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.ReferEarnBinding;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Locale;

public final class ReferEarnActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned once in onCreate and used there to reach the toolbar and submit view.
     */
    private ReferEarnBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        ReferEarnBinding referEarnBinding2 = null;
        // Inflated with no parent; its root is cast to ConstraintLayout when the binding is built.
        View view = layoutInflater.inflate(R.layout.activity_refer_earn, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            // The appbar id points to an included layout, so its view is wrapped in its own
            // CommonToolbarBinding instead of being used directly.
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.refer_earn_a;
            TextView referEarnA = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_a);
            if (referEarnA != null) {
                missingId = R.id.refer_earn_a_mark;
                TextView referEarnAMark = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_a_mark);
                if (referEarnAMark != null) {
                    missingId = R.id.refer_earn_b;
                    TextView referEarnB = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_b);
                    if (referEarnB != null) {
                        missingId = R.id.refer_earn_b_mark;
                        TextView referEarnBMark = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_b_mark);
                        if (referEarnBMark != null) {
                            missingId = R.id.refer_earn_c;
                            TextView referEarnC = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_c);
                            if (referEarnC != null) {
                                missingId = R.id.refer_earn_c_mark;
                                TextView referEarnCMark = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earn_c_mark);
                                if (referEarnCMark != null) {
                                    missingId = R.id.refer_earn_iv;
                                    ImageView referEarnIv = (ImageView) ViewBindings.findChildViewById(view, R.id.refer_earn_iv);
                                    if (referEarnIv != null) {
                                        missingId = R.id.submit_tv;
                                        TextView submitTv = (TextView) ViewBindings.findChildViewById(view, R.id.submit_tv);
                                        if (submitTv != null) {
                                            // Reached only when every lookup succeeded; the
                                            // binding is stored and its root becomes the content
                                            // view.
                                            setContentView((this.binding = new ReferEarnBinding((ConstraintLayout) view,
                                                    appbar, referEarnA, referEarnAMark, referEarnB, referEarnBMark, referEarnC,
                                                    referEarnCMark, referEarnIv, submitTv)).getRoot());
                                            String title = getString(R.string.refer_earn);
                                            ReferEarnBinding referEarnBinding = this.binding;
                                            // The toolbar gets the included CommonToolbarBinding,
                                            // not a raw view.
                                            setupToolbar(title, referEarnBinding.appbar);
                                            SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
                                            // The Locale is built from the stored "language_id",
                                            // with "en" used when none is stored. It is applied
                                            // after the content view and toolbar are set.
                                            Locale locale = new Locale(String.valueOf(prefsManager.getString("language_id", "en")));
                                            BaseActivity.setDLocale(locale);
                                            ReferEarnBinding referEarnBinding3 = this.binding;
                                            // binding was assigned above, so this check always
                                            // passes.
                                            if (referEarnBinding3 != null) {
                                                referEarnBinding2 = referEarnBinding3;
                                            }
                                            referEarnBinding2.submitTv.setOnClickListener(new ReferEarnSubmitListener());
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
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

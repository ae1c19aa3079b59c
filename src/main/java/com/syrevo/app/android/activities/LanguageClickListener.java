/*
 * Turns clicks on LanguageActivity's choices into calls by action number. 0 and 1 select "en", 2
 * and 3 "hi", 4 and 5 "mr", and any other number calls applyLanguage. The three booleans passed
 * with each code hold exactly one true, in the same slot for both numbers of a pair.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int action) {
        this.action = action;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (action) {
            case 0:
                // The true flag's slot follows the code: first for en, second for hi, third for
                // mr.
                languageActivity.selectLanguage("en", true, false, false);
                return;
            case 1:
                languageActivity.selectLanguage("en", true, false, false);
                return;
            case 2:
                languageActivity.selectLanguage("hi", false, true, false);
                return;
            case 3:
                languageActivity.selectLanguage("hi", false, true, false);
                return;
            case 4:
                languageActivity.selectLanguage("mr", false, false, true);
                return;
            case 5:
                languageActivity.selectLanguage("mr", false, false, true);
                return;
            default:
                // Numbers beyond 5 apply the current choice instead of selecting a language.
                languageActivity.applyLanguage();
                return;
        }
    }
}

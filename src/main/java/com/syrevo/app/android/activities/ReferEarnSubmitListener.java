package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

/**
 * The static refer-and-earn page's submit button (ReferEarnActivity). It works from the tapped
 * view's context: it opens the referral screen, where the code is generated and shared.
 */
public final class ReferEarnSubmitListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), ReferAndEarnActivity.class));
    }
}

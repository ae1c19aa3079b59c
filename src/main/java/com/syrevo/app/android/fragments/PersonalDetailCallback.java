/*
 * Fills the personal-detail screen of a KundliPersonalDetailFragment from a Retrofit
 * PersonalDetailModel answer. A 200 with a body copies eleven astrological fields into text views.
 * Failures, other codes and an empty body hide the persoCon container and show the two no-data
 * views. Both callbacks close the progress dialog.
 */
package com.syrevo.app.android.fragments;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.PersonalDetailModel;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PersonalDetailCallback implements Callback<PersonalDetailModel> {
    final KundliPersonalDetailFragment fragment;

    public PersonalDetailCallback(KundliPersonalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<PersonalDetailModel> call, Throwable t) {
        // Progress and views are updated even when the fragment is detached. The timeout dialog
        // below is the only step that checks attachment.
        fragment.stopProgressDialog();
        VisibilityKt.gone(KundliPersonalDetailFragment.getBinding(fragment).persoCon);
        VisibilityKt.visible(KundliPersonalDetailFragment.getBinding(fragment).noDat);
        VisibilityKt.visible(KundliPersonalDetailFragment.getBinding(fragment).noDatTxt);
        // Returns unless the fragment is attached and the failure is a timeout, so other failures
        // show only the no-data views.
        if (!(fragment.isAdded() && t instanceof SocketTimeoutException)) {
            return;
        }
        AppDialogs.INSTANCE.showTimeoutFailure(KundliPersonalDetailFragment.getContext(fragment));
    }

    @Override
    public void onResponse(Call<PersonalDetailModel> call, Response<PersonalDetailModel> response) {
        // The progress dialog closes on every answer, a 403 included.
        this.fragment.stopProgressDialog();
        // Any answer other than a 200 with a body hides the detail container and shows the no-data views.
        if (response.code() != 200 || response.body() == null) {
            VisibilityKt.gone(KundliPersonalDetailFragment.getBinding(fragment).persoCon);
            VisibilityKt.visible(KundliPersonalDetailFragment.getBinding(fragment).noDat);
            VisibilityKt.visible(KundliPersonalDetailFragment.getBinding(fragment).noDatTxt);
        } else if (response.code() == 200 && response.body() != null) {
            // The body was checked non-null above, so each null guard here always calls the
            // getter.
            PersonalDetailModel body = (PersonalDetailModel) response.body();
            KundliPersonalDetailFragment.getBinding(fragment).textSignLordData.setText(body != null ? body.getSignLord() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textGanData.setText(body != null ? body.getGan() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textZodiacsignData.setText(body != null ? body.getSign() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textYoniData.setText(body != null ? body.getYoni() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textNaksahtraLordData.setText(body != null ? body.getNaksahtraLord() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textNaksahtrakundliData.setText(body != null ? body.getNaksahtra() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textVarnaData.setText(body != null ? body.getVarna() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textVashyaData.setText(body != null ? body.getVashya() : null);
            KundliPersonalDetailFragment.getBinding(fragment).textNadiData.setText(body != null ? body.getNadi() : null);
            // The charan number is turned into text, so 3 shows as "3".
            KundliPersonalDetailFragment.getBinding(fragment).textCharanData.setText(String.valueOf(body != null ? Integer.valueOf(body.getCharan()) : null));
            KundliPersonalDetailFragment.getBinding(fragment).textTatvaData.setText(body != null ? body.getTatva() : null);
            // Marks the birth place view selected; this callback never sets that view's text.
            KundliPersonalDetailFragment.getBinding(fragment).textBirthPlaceData.setSelected(true);
            // The progress dialog was already closed at the top of this method, so this call
            // repeats it.
            fragment.stopProgressDialog();
        }
    }
}

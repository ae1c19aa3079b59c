/*
 * Receives the basic panchang request result and writes it into the fragment's view binding,
 * switching between the data container and the no-data views. Both callbacks close the fragment's
 * progress dialog, but onFailure does so only while the fragment is attached. Each text field is
 * filled separately, so the labels stay independent of each other.
 */
package com.syrevo.app.android.fragments;

import android.widget.TextView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.KundliBasicPanchangModel;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the basic panchang fields, and shows the no-data views on a failure or on any answer
 * but a 200 with a body.
 */
public final class KundliPanchangCallback implements Callback<KundliBasicPanchangModel> {
    /**
     * Fragment whose binding, host context and progress dialog every branch uses.
     */
    final KundliBasicPanchangFragment fragment;

    public KundliPanchangCallback(KundliBasicPanchangFragment kundliBasicPanchangFragment) {
        this.fragment = kundliBasicPanchangFragment;
    }

    @Override
    public final void onFailure(Call<KundliBasicPanchangModel> call, Throwable t) {
        // A failure that arrives after the fragment is detached does nothing at all, leaving the
        // dialog and the views as they were.
        if (this.fragment.isAdded()) {
            this.fragment.stopProgressDialog();
            VisibilityKt.gone(KundliBasicPanchangFragment.getBinding(this.fragment).basicCon);
            VisibilityKt.visible(KundliBasicPanchangFragment.getBinding(this.fragment).noDat);
            VisibilityKt.visible(KundliBasicPanchangFragment.getBinding(this.fragment).noDatTxt);
            // Only a socket timeout adds the timeout dialog; other failures rely on the no-data
            // text alone.
            if (t instanceof SocketTimeoutException) {
                AppDialogs.INSTANCE.showTimeoutFailure(KundliBasicPanchangFragment.getHostContext(this.fragment));
            }
        }
    }

    @Override
    public final void onResponse(Call<KundliBasicPanchangModel> call, Response<KundliBasicPanchangModel> response) {
        // The progress dialog closes on every answer, a 403 and a success included.
        this.fragment.stopProgressDialog();
        // Any answer other than a 200 with a body, a 403 included, switches to the no-data views.
        if (response.code() != 200 || response.body() == null) {
            // These three visibility changes match the failure path exactly, so the user sees the
            // same no-data screen either way.
            VisibilityKt.gone(KundliBasicPanchangFragment.getBinding(this.fragment).basicCon);
            VisibilityKt.visible(KundliBasicPanchangFragment.getBinding(this.fragment).noDat);
            VisibilityKt.visible(KundliBasicPanchangFragment.getBinding(this.fragment).noDatTxt);
        } else if (response.code() == 200 && response.body() != null) {
            KundliBasicPanchangModel body = response.body();
            TextView textView = KundliBasicPanchangFragment.getBinding(this.fragment).textDayData;
            // Each field falls back to an empty string when it is null, so a partial body blanks
            // that label instead of leaving its previous text; for example, a null tithi clears
            // textTithiData.
            String day = body != null ? body.getDay() : null;
            if (day == null) {
                day = "";
            }
            textView.setText(day);
            String tithi = body != null ? body.getTithi() : null;
            if (tithi == null) {
                tithi = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textTithiData.setText(tithi);
            String yog = body != null ? body.getYog() : null;
            if (yog == null) {
                yog = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textYogData.setText(yog);
            String nakshatra = body != null ? body.getNakshatra() : null;
            if (nakshatra == null) {
                nakshatra = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textNakshatraKundliData.setText(nakshatra);
            String sunrise = body != null ? body.getSunrise() : null;
            if (sunrise == null) {
                sunrise = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textSunriseKundliData.setText(sunrise);
            String sunset = body != null ? body.getSunset() : null;
            if (sunset == null) {
                sunset = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textSunsetKundliData.setText(sunset);
            String karan = body != null ? body.getKaran() : null;
            if (karan == null) {
                karan = "";
            }
            KundliBasicPanchangFragment.getBinding(this.fragment).textKaranKundliData.setText(karan);
        }
    }
}

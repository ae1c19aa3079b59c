/*
 * Fills the prediction screen of a KundliPredictionFragment from a Retrofit NakshatraModel answer.
 * A 200 copies six prediction texts (personal life, emotions, travel, luck, health, profession)
 * into their views. Failures and other codes hide the kundliPredictCon container and show the two
 * no-data views. Both callbacks close the progress dialog first.
 */
package com.syrevo.app.android.fragments;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.NakshatraModel;
import com.syrevo.app.android.model.Prediction;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NakshatraPredictionCallback implements Callback<NakshatraModel> {
    final KundliPredictionFragment fragment;

    public NakshatraPredictionCallback(KundliPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<NakshatraModel> call, Throwable t) {
        // Unlike the timeout dialog below, these view changes run even when the fragment is
        // detached.
        fragment.stopProgressDialog();
        VisibilityKt.gone(KundliPredictionFragment.getBinding(fragment).kundliPredictCon);
        VisibilityKt.visible(KundliPredictionFragment.getBinding(fragment).noDat);
        VisibilityKt.visible(KundliPredictionFragment.getBinding(fragment).noDatTxt);
        // Returns unless the fragment is attached and the failure is a timeout, so other failures
        // leave only the no-data views.
        if (!(fragment.isAdded() && t instanceof SocketTimeoutException)) {
            return;
        }
        AppDialogs.INSTANCE.showTimeoutFailure(KundliPredictionFragment.getContext(fragment));
    }

    @Override
    public void onResponse(Call<NakshatraModel> call, Response<NakshatraModel> response) {
        // The progress dialog closes on every answer, a 403 and a success included.
        this.fragment.stopProgressDialog();
        // Any answer other than 200, a 403 included, hides the prediction container and shows the no-data views.
        if (response.code() != 200) {
            VisibilityKt.gone(KundliPredictionFragment.getBinding(fragment).kundliPredictCon);
            VisibilityKt.visible(KundliPredictionFragment.getBinding(fragment).noDat);
            VisibilityKt.visible(KundliPredictionFragment.getBinding(fragment).noDatTxt);
        } else if (response.code() == 200) {
            NakshatraModel nakshatraModel = (NakshatraModel) response.body();
            // When the body or its prediction is null, every view gets null, which TextView shows
            // as empty text.
            Prediction prediction = nakshatraModel != null ? nakshatraModel.getPrediction() : null;
            KundliPredictionFragment.getBinding(fragment).textBodyPersonal.setText(prediction != null ? prediction.getPersonal_life() : null);
            KundliPredictionFragment.getBinding(fragment).emotionText.setText(prediction != null ? prediction.getEmotions() : null);
            KundliPredictionFragment.getBinding(fragment).travelText.setText(prediction != null ? prediction.getTravel() : null);
            KundliPredictionFragment.getBinding(fragment).textBodyLuck.setText(prediction != null ? prediction.getLuck() : null);
            KundliPredictionFragment.getBinding(fragment).textBodyHealth.setText(prediction != null ? prediction.getHealth() : null);
            KundliPredictionFragment.getBinding(fragment).textBodyProfession.setText(prediction != null ? prediction.getProfession() : null);
        }
    }
}

/*
 * Fills the match-making view of a LoveMatchBirthFragment from a Retrofit MatchMakingModel answer.
 * A 200 writes the male and female moon sign and moon sign lord into four text views and closes
 * the progress dialog. Failures and other codes hide the birthCon container and show the two
 * no-data views instead. Those paths act only while the fragment is attached.
 */
package com.syrevo.app.android.fragments;

import android.widget.TextView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.MatchMakingModel;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MatchMakingCallback implements Callback<MatchMakingModel> {
    final LoveMatchBirthFragment fragment;

    public MatchMakingCallback(LoveMatchBirthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<MatchMakingModel> call, Throwable t) {
        // A failure after the fragment is detached is ignored entirely.
        if (fragment.isAdded()) {
            VisibilityKt.gone(LoveMatchBirthFragment.getBinding(fragment).birthCon);
            VisibilityKt.visible(LoveMatchBirthFragment.getBinding(fragment).noDat);
            VisibilityKt.visible(LoveMatchBirthFragment.getBinding(fragment).noDatTxt);
            fragment.stopProgressDialog();
            // Only a SocketTimeoutException adds the timeout dialog; other failures just show the
            // no-data views.
            if (t instanceof SocketTimeoutException) {
                AppDialogs.INSTANCE.showTimeoutFailure(LoveMatchBirthFragment.getMContext(fragment));
            }
        }
    }

    @Override
    public void onResponse(Call<MatchMakingModel> call, Response<MatchMakingModel> response) {
        // Any answer other than 200, a 403 included, swaps the content for the no-data views, only
        // while the fragment is attached.
        if (response.code() != 200) {
            if (fragment.isAdded()) {
                fragment.stopProgressDialog();
                VisibilityKt.gone(LoveMatchBirthFragment.getBinding(fragment).birthCon);
                VisibilityKt.visible(LoveMatchBirthFragment.getBinding(fragment).noDat);
                VisibilityKt.visible(LoveMatchBirthFragment.getBinding(fragment).noDatTxt);
            }
        } else if (response.code() == 200) {
            // Each view falls back to an empty string when the body, the astro details, the
            // profile or the field is null. For example, a missing female profile leaves both
            // female views blank.
            MatchMakingModel matchMakingModel = (MatchMakingModel) response.body();
            MatchMakingModel.AstroDetails astroDetails = matchMakingModel != null ? matchMakingModel.getAstroDetails() : null;
            // Starts empty and is replaced only when the details, the female profile and its moon
            // sign lord all exist.
            String femaleRashiLord = "";

            TextView textJanamRashiData = LoveMatchBirthFragment.getBinding(fragment).textJanamRashiData;
            MatchMakingModel.AstroDetails.MaleProfile maleProfile = astroDetails != null ? astroDetails.getMaleProfile() : null;
            String moonSign = maleProfile != null ? maleProfile.getMoon_sign() : null;
            textJanamRashiData.setText(moonSign != null ? moonSign : "");

            TextView textFemalejanamRashiData = LoveMatchBirthFragment.getBinding(fragment).textFemalejanamRashiData;
            MatchMakingModel.AstroDetails.FemaleProfile femaleProfile = astroDetails != null ? astroDetails.getFemaleProfile() : null;
            String femaleMoonSign = femaleProfile != null ? femaleProfile.getMoon_sign() : null;
            textFemalejanamRashiData.setText(femaleMoonSign != null ? femaleMoonSign : "");

            TextView textRashiLordData = LoveMatchBirthFragment.getBinding(fragment).textRashiLordData;
            MatchMakingModel.AstroDetails.MaleProfile maleProfileAlt = astroDetails != null ? astroDetails.getMaleProfile() : null;
            String moonSignLord = maleProfileAlt != null ? maleProfileAlt.getMoon_sign_lord() : null;
            textRashiLordData.setText(moonSignLord != null ? moonSignLord : "");

            TextView textFemalerashiLordData = LoveMatchBirthFragment.getBinding(fragment).textFemalerashiLordData;
            if (astroDetails != null) {
                MatchMakingModel.AstroDetails.FemaleProfile femaleProfileAlt = astroDetails.getFemaleProfile();
                if (femaleProfileAlt != null) {
                    String femaleMoonSignLord = femaleProfileAlt.getMoon_sign_lord();
                    if (femaleMoonSignLord != null) {
                        femaleRashiLord = femaleMoonSignLord;
                    }
                }
            }
            textFemalerashiLordData.setText(femaleRashiLord);
            fragment.stopProgressDialog();
        }
        // Closes the progress dialog on every answer while attached. On a 200 it was already
        // closed above, so this repeats that step.
        if (fragment.isAdded()) {
            fragment.stopProgressDialog();
        }
    }
}

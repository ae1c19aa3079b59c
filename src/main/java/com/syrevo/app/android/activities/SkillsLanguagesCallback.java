/*
 * Handles the reply that carries specialities, languages and skills. On a 200 with a successful
 * body it rewrites the three lists held on MainActivity's shared app object. Non-200 replies only
 * go through parseHttpError, and failures are ignored.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.model.SkillsLangaugesModel;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the shared application object with specialities (its expertise list), languages and skills
 * from one response.
 */
public final class SkillsLanguagesCallback implements Callback<SkillsLangaugesModel> {

    final MainActivity mainActivity;

    public SkillsLanguagesCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onFailure(Call<SkillsLangaugesModel> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<SkillsLangaugesModel> call, Response<SkillsLangaugesModel> response) {
        try {
            if (response.code() == 200) {
                SkillsLangaugesModel skillsLangaugesModel = response.body();
                // The lists are touched only when the activity is not finishing, the body is
                // present and getSuccess is true. In any other case the old lists stay unchanged.
                if (!this.mainActivity.isFinishing() && skillsLangaugesModel != null && skillsLangaugesModel.getSuccess()) {
                    ApplicationClass applicationClass = this.mainActivity.app;
                    // All three lists are cleared before any is set from the body. The order is
                    // expertise, then languages, then skills.
                    applicationClass.getExpertiseList().clear();
                    ApplicationClass applicationClass2 = this.mainActivity.app;
                    applicationClass2.getLanguagesList().clear();
                    ApplicationClass applicationClass3 = this.mainActivity.app;
                    applicationClass3.getSkillsList().clear();
                    ApplicationClass applicationClass4 = this.mainActivity.app;
                    applicationClass4.setExpertiseList(skillsLangaugesModel.getSpecialities());
                    ApplicationClass applicationClass5 = this.mainActivity.app;
                    applicationClass5.setLanguagesList(skillsLangaugesModel.getLanguages());
                    ApplicationClass applicationClass6 = this.mainActivity.app;
                    applicationClass6.setSkillsList(skillsLangaugesModel.getSkills());
                }
            } else {
                // The error body and request URL go to parseHttpError with LogHolder. Its result
                // is not used, and no message reaches the user.
                ResponseBody errorBody = response.errorBody();
                // String.valueOf turns a missing error body into the text "null".
                AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                        String.valueOf(errorBody != null ? errorBody.string() : null),
                        AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the app-version check reply for MainActivity. On a 200 reply it stores the force-update
 * flag and count, then compares the installed version code with the server's version name read as
 * an integer. It then either shows the update dialog or marks the version as checked, and resumes
 * through continueAfterVersionCheck. Other status codes are only logged, and onFailure has an
 * empty body, so only a 200 reply reaches continueAfterVersionCheck.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.AppVersionModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppVersionCallback(private val context: MainActivity) :
    Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.code() == 200) {
            // A null body leaves appVersionData null, so forceUpdate falls back to false and
            // lastVersion falls back to 0, which means no update.
            val appUpdate= response.body() as AppVersionModel?
            val appVersionData= appUpdate?.applicationVersion
            MainActivity.setForceUpdateFlag(context,appVersionData?.forceUpdate ?: false)
            // The count comes from the FORCE_UPDATE_COUNT preference and defaults to 0.
            MainActivity.setForceUpdateCount(context,context.sharedPreferenceUtil!!.getInt("FORCE_UPDATE_COUNT",0))
            val installedVersion=MainActivity.getCurrentVersionCode(context)
            // toInt throws NumberFormatException for a non-numeric versionName. With installed
            // code 41 and versionName "42", updateNeeded is true.
            val lastVersion=appVersionData?.versionName?.toInt() ?: 0
            val updateNeeded= installedVersion < lastVersion

            if(updateNeeded){
                // When isUpdateAllowed returns false, the update is skipped and the version is
                // still marked as checked.
                if(MainActivity.isUpdateAllowed(context)) {

                    AppDialogs.showUpdateAppDialog(context, updateNeeded)
                    context.sharedPreferenceUtil?.putBoolean("force_update", true)
                    context.sharedPreferenceUtil?.save()
                    MainActivity.setVersionChecked(context, false)
                    // Goes home only when a non-empty user_id is stored.
                    if (context.sharedPreferenceUtil!!.getString("user_id", "") != "") {
                        context.navigateToHome()
                    }
                }else{
                    MainActivity.setVersionChecked(context,true)
                }
            }else{
                MainActivity.setVersionChecked(context,true)
                if(context.sharedPreferenceUtil!!.getString("user_id","") != "") {
                    // In this branch updateNeeded is always false, so a logged-in user's stored
                    // force_update flag is cleared.
                    context.sharedPreferenceUtil?.putBoolean("force_update", updateNeeded)
                    context.sharedPreferenceUtil?.save()
                    context.setUpdateRequired(updateNeeded)


                }
            }
            // Runs after either branch of every 200 reply.
            MainActivity.continueAfterVersionCheck(context)
        }else{
            AndroidHelpers.logHttpError(response,LogHolder.Companion,response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response),response.code())
        }


    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {

    }
}

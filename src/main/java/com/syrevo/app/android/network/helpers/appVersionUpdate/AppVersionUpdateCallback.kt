/*
 * Retrofit callback that stores the supplied versionCode under AppVersionCode only when the body's
 * success flag is true. Both values are fixed at construction, so one instance reports a single
 * version.
 */
package com.syrevo.app.android.network.helpers.appVersionUpdate

import com.syrevo.app.android.model.NextAvailableModel
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppVersionUpdateCallback(
    private val sharedPreferenceUtil: SharedPreferenceUtil,
    private val versionCode: Int
) : Callback<NextAvailableModel> {

    // Saves the version code once the server reports success
    override fun onResponse(call: Call<NextAvailableModel>, response: Response<NextAvailableModel>) {
        if (response.isSuccessful) {
            val responseData = response.body()
            // A null body or a false or null success flag leaves the stored value unchanged.
            if (responseData?.success == true) {
                sharedPreferenceUtil.putInt("AppVersionCode", versionCode)
                sharedPreferenceUtil.commit()
            }
        }
    }

    // Failures are ignored
    override fun onFailure(call: Call<NextAvailableModel>, t: Throwable) {
    }
}

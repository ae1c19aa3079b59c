/*
 * Handles the Retrofit response for the live users shown in a gift sheet. Failures, and responses
 * that arrive while the activity is still open, hide its progress dialog. A successful body with
 * users stores them and opens the sheet.
 */
package com.syrevo.app.android.liveAgora.activities

import android.widget.Toast
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.liveAgora.pojo.LiveUsersResponse
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveUsersCallback(activity: NewLiveActivity) : Callback<LiveUsersResponse> {

    /**
     * Held as NewRtcBaseActivity so it can be passed to the class-level helpers setUsersDataList
     * and showGiftUsersSheet.
     */
    private val mActivity: NewRtcBaseActivity = activity

    override fun onFailure(call: Call<LiveUsersResponse>?, t: Throwable?) {
        mActivity.hideProgressDialog()
    }

    override fun onResponse(call: Call<LiveUsersResponse>?, response: Response<LiveUsersResponse>) {
        if (response.code() == 200) {
            // Once the activity is finishing, a late response does no UI work.
            if (!mActivity.isFinishing) {
                mActivity.hideProgressDialog()
                if (response.body() != null) {
                    val body = response.body() as LiveUsersResponse?
                    if (body!!.success != "true") {
                        Toast.makeText(mActivity, body.message, Toast.LENGTH_LONG).show()
                        return
                    }
                    // An empty user list leaves the sheet closed without telling the user.
                    if (body.usersData.size > 0) {
                        NewRtcBaseActivity.setUsersDataList(mActivity, body.usersData)
                        NewRtcBaseActivity.showGiftUsersSheet(mActivity)
                    }
                }
            }
        } else {
            // Non-200 responses hide the progress dialog and are logged.
            if (!mActivity.isFinishing) {
                mActivity.hideProgressDialog()
                AndroidHelpers.logHttpError(
                    response,
                    ErrorReporter,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
            }
        }
    }
}

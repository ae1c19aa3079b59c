package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveSessionsCallback(private val viewModel: HomeViewModel) : Callback<LiveSessionModel> {

    override fun onFailure(call: Call<LiveSessionModel>, t: Throwable) {
        viewModel._liveSessionsList.value = ErrorResult("")
    }

    /**
     * Here success is compared with the string "true", not a boolean. A 200 that fails that check
     * posts an ErrorResult.
     */
    override fun onResponse(call: Call<LiveSessionModel>, response: Response<LiveSessionModel>) {
        if (response.code() == 200) {
            if ((response.body() as LiveSessionModel?)?.success == "true"){
                viewModel._liveSessionsList.value = DataResult(response.body())
            } else {
                viewModel._liveSessionsList.value = ErrorResult("")
            }
        } else {
            // A non-200 response logs the error and posts an ErrorResult.
            AndroidHelpers.logHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
            viewModel._liveSessionsList.value = ErrorResult("")
        }
    }
}

/*
 * Turns the result of a Retrofit GameTimeModel request into the home view model's _gamePlayData
 * state.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.model.GameTimeModel
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.ErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameTimeCallback(private val viewModel: HomeViewModel) : Callback<GameTimeModel> {

    /**
     * Network or conversion failures post an ErrorResult with an empty message.
     */
    override fun onFailure(call: Call<GameTimeModel>, t: Throwable) {
        viewModel._gamePlayData.value = ErrorResult("")
    }

    /**
     * Only a 200 whose body has success true posts a DataResult; a 200 with a null body or success
     * not true posts nothing and leaves the previous value, and any other status posts an
     * ErrorResult.
     */
    override fun onResponse(call: Call<GameTimeModel>, response: Response<GameTimeModel>) {
        if (response.code() == 200) {
            if (response.body() != null) {
                val body = response.body() as GameTimeModel?
                if (body?.success == true) {
                    viewModel._gamePlayData.value = DataResult(response.body())
                }
            }
        } else {
            viewModel._gamePlayData.value = ErrorResult("")
        }
    }
}

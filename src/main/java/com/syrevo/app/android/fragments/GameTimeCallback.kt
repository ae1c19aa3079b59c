/*
 * Applies a game-time reply from Retrofit to HomeFragment. A successful 200 reply sets the
 * fragment's last-order and current-order dates, which both go through
 * DateFormatter.convertDateFormatLive with argument 3. It then passes the server time to the
 * recommended list adapter's timer, with a flag that is true only when the two dates match. After
 * that it calls setSpinWheelActive. A non-200 reply resets the timer with an empty time. A failed
 * call shows a dialog only for socket timeouts.
 */
package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.GameTimeModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.DateFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

internal class GameTimeCallback(private val fragment: HomeFragment) : Callback<GameTimeModel> {
    override fun onResponse(call: Call<GameTimeModel>, response: Response<GameTimeModel>) {
        if (response.code() == 200) {
            // A 200 reply whose body is missing or not successful leaves the fragment and the
            // adapter untouched.
            if (response.body() != null && response.body()?.success == true) {
                // When the body has no last order time this becomes an empty string, so it can
                // equal currentOrderDate only if that also formats to empty.
                fragment.lastOrderDate =
                    if (response.body()?.lastOrderTime != null) DateFormatter.convertDateFormatLive(
                        response.body()?.lastOrderTime, 3
                    ).toString() else ""
                if (response.body()?.currentServerTime != null) {
                    fragment.currentServerTime = response.body()?.currentServerTime ?: ""
                    fragment.currentOrderDate =
                        DateFormatter.convertDateFormatLive(fragment.currentServerTime, 3).toString()

                    // Both dates pass through the same conversion with the same argument, so the
                    // comparison is between formatted strings, not raw timestamps.
                    if (fragment.currentOrderDate.equals(fragment.lastOrderDate)) {
                        fragment.recommendedListAdapter?.updateTimer(
                            fragment.currentServerTime,
                            true
                        )
                    } else {
                        fragment.recommendedListAdapter?.updateTimer(
                            fragment.currentServerTime,
                            false
                        )
                    }
                    fragment.setSpinWheelActive()
                } else {
                    // Without a server time, the adapter gets whatever currentServerTime the
                    // fragment kept from an earlier reply, with the flag false, and the spin wheel
                    // is not activated.
                    fragment.recommendedListAdapter?.updateTimer(fragment.currentServerTime, false)
                }
            }
        } else {
            fragment.recommendedListAdapter?.updateTimer("", false)
        }
    }

    override fun onFailure(call: Call<GameTimeModel>, throwable: Throwable) {
        // A detached fragment has no usable context for a dialog. Failures other than timeouts are
        // dropped without any feedback.
        if (!fragment.isAdded) {
            return
        }
        if (throwable is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(fragment.mContext)
            return
        }

    }
}

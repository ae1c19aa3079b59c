/*
 * Retrofit callback that turns the photos reply into gallery visibility on
 * AstrologerDetailsActivity. A 200 either installs a new AstrologerGalleryAdapter or hides the
 * gallery. Any other code becomes an error alert, and failures show a message only on timeout.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.adapter.AstrologerGalleryAdapter
import com.syrevo.app.android.model.AstrologerPhotosModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the astrologer's photos in the profile's gallery row; with no photos the row and its title
 * are hidden.
 */
class AstrologerPhotosCallback(private val activity: AstrologerDetailsActivity) : Callback<AstrologerPhotosModel> {

    override fun onResponse(call: Call<AstrologerPhotosModel>, response: Response<AstrologerPhotosModel>) {
        if (response.code() == 200) {
            val photos = response.body()?.photoList
            // A 200 with success false, a null photo list or no body hides the gallery, just as an
            // empty list does.
            if (response.body()?.success == true && !photos.isNullOrEmpty()) {
                activity.binding.rvGallery.adapter = AstrologerGalleryAdapter(activity, photos)
                activity.binding.tvGallery.visible()
                activity.binding.rvGallery.visible()
            } else {
                activity.binding.tvGallery.gone()
                activity.binding.rvGallery.gone()
            }
        } else if (!activity.isFinishing) {
            // Every code other than 200 ends here, 401 included; no alert is shown while the
            // activity is finishing.
            val error = AndroidHelpers.parseHttpError(
                response, LogHolder.Companion, response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response), response.code()
            )
            activity.showAlert(error.message)
        }
    }

    override fun onFailure(call: Call<AstrologerPhotosModel>, t: Throwable) {
        // Other failures, such as a lost connection, leave the gallery as it was and show nothing.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
    }
}

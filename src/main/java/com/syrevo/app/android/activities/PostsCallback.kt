/*
 * Handles the astrologer-posts request for AstrologerDetailsActivity. A 401 refreshes the token
 * and asks again. A 200 with success "true" replaces postList and switches between the list and
 * the empty state. Other codes show the parsed server error.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the posts tab of the astrologer profile with the first page of posts, or shows its
 * no-posts state.
 */
class PostsCallback(private val activity: AstrologerDetailsActivity) : Callback<PostListModel> {

    override fun onResponse(call: Call<PostListModel>, response: Response<PostListModel>) {
        if (response.code() == 401) {
            // The posts are requested again once the token is refreshed.
            activity.refreshAccessToken("astrologer_post", AstrologerPostsRetryAction(activity))
        } else if (response.code() == 200) {
            val model = response.body()
            // success is compared as the string "true". A missing body or any other value only
            // calls showMessage with empty text.
            if (model != null && model.success == "true") {
                // Clearing before adding makes each answer replace the shown posts rather than
                // append to them.
                activity.postList.clear()
                activity.postList.addAll(model.data)
                activity.postAdapter?.notifyDataSetChanged()
                // An empty list hides the list and its view-all link and shows the no-posts
                // animation and text. A non-empty list does the reverse.
                if (activity.postList.isEmpty()) {
                    activity.binding.rvPosts.gone()
                    activity.binding.tvViewAllPosts.gone()
                    activity.binding.lavNoPosts.visible()
                    activity.binding.tvNoPosts.visible()
                } else {
                    activity.binding.rvPosts.visible()
                    activity.binding.tvViewAllPosts.visible()
                    activity.binding.lavNoPosts.gone()
                    activity.binding.tvNoPosts.gone()
                }
            } else {
                activity.showMessage("")
            }
        } else if (!activity.isFinishing) {
            // A missing error body becomes the text "null" through toString before it is parsed.
            val error = AndroidHelpers.parseHttpError(
                response, LogHolder.Companion, response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response), response.code()
            )
            activity.showAlert(error.message)
        }
    }

    override fun onFailure(call: Call<PostListModel>, t: Throwable) {
        // Only timeouts get a dialog, and not on a closing screen.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
    }
}

/*
 * Handles the reply to a next-page reviews request for AllReviewActivity, updating paging state
 * kept on that activity: the review list and adapter, loading and last-page flags, and previous
 * and last-fetch sizes. A 401 refreshes the access token with a ReviewRetryAction. A 200 removes
 * the loading footer and appends the page. Other codes show an alert with the Ero message parsed
 * from the error body, and transport failures put a retry row in the adapter instead.
 */
package com.syrevo.app.android.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.ReviewAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.ReviewModel;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.NetworkState;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AllReviewCallback implements Callback<ReviewModel> {
    final AllReviewActivity activity;
    public AllReviewCallback(AllReviewActivity allReviewActivity) {
        this.activity = allReviewActivity;
    }

    @Override
    public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
        try {
            if (response.code() == 401) {
                this.activity.refreshAccessToken("astrologer_review_next_page", new ReviewRetryAction(this.activity));
            } else if (response.code() == 200) {
                // The footer is removed before the body is checked, so a failed 200 also removes
                // it.
                this.activity.getAdapter().removeLoadingFooter();
                ReviewModel body = response.body();
                if (body == null || !body.getSuccess()) {
                    // Clears loading and returns, with an empty message.
                    this.activity.setLoading(false);
                    this.activity.showMessage("");
                    return;
                }
                this.activity.setLoading(false);
                ReviewModel body2 = response.body();
                // Both sizes are taken from the list before addAll, so lastFetchSize holds the old
                // list size, which AllReviewPaginationListener compares against 20.
                this.activity.setPreviousSize(this.activity.getReviewList().size());
                this.activity.setLastFetchSize(this.activity.getReviewList().size());
                this.activity.getReviewList().addAll(body2.getData());
                RecyclerView.Adapter<?> adapter = this.activity.getAdapter();
                if (adapter != null) {
                    // The second argument is the new item count. For example, 20 old plus 20 new
                    // gives (20, 20).
                    adapter.notifyItemRangeInserted(this.activity.getPreviousSize(), this.activity.getReviewList().size() - this.activity.getPreviousSize());
                }
                // Pages are compared zero-based: with totalPages 5, reaching currentPage 4 sets
                // the flag that AllReviewPaginationListener reports as hasNoMore.
                if (this.activity.getCurrentPage() == this.activity.getTotalPages() - 1) {
                    this.activity.setLastPage(true);
                }
            } else if (!this.activity.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                // A null error body becomes the text "null" through String.valueOf before parsing.
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(ero.getMessage());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onFailure(Call<ReviewModel> call, Throwable t) {
        // Nothing is shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            ReviewAdapter adapter = this.activity.getAdapter();
            AppCompatActivity appCompatActivity = this.activity;
            // No network takes priority over a timeout, so a SocketTimeoutException while offline
            // still shows the no-connection text.
            String errorMsgUnknown = appCompatActivity.getResources().getString(R.string.error_msg_unknown);
            if (!NetworkState.isNetworkAvailable(appCompatActivity)) {
                errorMsgUnknown = appCompatActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                errorMsgUnknown = appCompatActivity.getResources().getString(R.string.time_out_exception_occurred);
            }
            // The loading flag is left as it was on this path.
            adapter.showRetry(errorMsgUnknown, true);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

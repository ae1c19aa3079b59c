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

/**
 * Callback for a further page of reviews appended to AllReviewActivity's list.
 */
public final class AllReviewCallback implements Callback<ReviewModel> {
    final AllReviewActivity this$0;
    public AllReviewCallback(AllReviewActivity allReviewActivity) {
        this.this$0 = allReviewActivity;
    }

    @Override
    public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
        try {
            // On 401 the token is refreshed under this key, and ReviewRetryAction requests the
            // page again.
            if (response.code() == 401) {
                this.this$0.refreshAccessToken("astrologer_review_next_page", new ReviewRetryAction(this.this$0));
            } else if (response.code() == 200) {
                // The loading footer is removed before the body is checked, so it is gone even
                // when the page reports failure.
                this.this$0.getAdapter().removeLoadingFooter();
                ReviewModel body = response.body();
                if (body == null || !body.getSuccess()) {
                    // Clears loading and returns, with an empty message.
                    this.this$0.setLoading(false);
                    this.this$0.showMessage("");
                    return;
                }
                this.this$0.setLoading(false);
                ReviewModel body2 = response.body();
                // Both sizes are taken before the append. lastFetchSize therefore holds the list
                // size before this page, not the page's own count.
                this.this$0.setPreviousSize(this.this$0.getReviewList().size());
                this.this$0.setLastFetchSize(this.this$0.getReviewList().size());
                this.this$0.getReviewList().addAll(body2.getData());
                RecyclerView.Adapter<?> adapter = this.this$0.getAdapter();
                if (adapter != null) {
                    // The second argument is the new item count. For example, 20 old plus 20 new
                    // gives (20, 20).
                    adapter.notifyItemRangeInserted(this.this$0.getPreviousSize(), this.this$0.getReviewList().size() - this.this$0.getPreviousSize());
                }
                // Pages are counted from 0. With totalPages 5, the last page is reached at
                // currentPage 4.
                if (this.this$0.getCurrentPage() == this.this$0.getTotalPages() - 1) {
                    this.this$0.setLastPage(true);
                }
            } else if (!this.this$0.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                this.this$0.showAlert(ero.getMessage());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onFailure(Call<ReviewModel> call, Throwable t) {
        // Message priority is no network, then timeout, then the generic text. It is shown in the
        // adapter's retry footer.
        if (!this.this$0.isFinishing()) {
            ReviewAdapter adapter = this.this$0.getAdapter();
            AppCompatActivity appCompatActivity = this.this$0;
            String errorMsgUnknown = appCompatActivity.getResources().getString(R.string.error_msg_unknown);
            NetworkState.INSTANCE.getClass();
            if (!NetworkState.isNetworkAvailable(appCompatActivity)) {
                errorMsgUnknown = appCompatActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                errorMsgUnknown = appCompatActivity.getResources().getString(R.string.time_out_exception_occurred);
            }
            adapter.showRetry(errorMsgUnknown, true);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

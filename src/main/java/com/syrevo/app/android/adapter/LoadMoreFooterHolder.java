/*
 * Footer row for the chat history list, holding a progress bar, error text and a retry control. A
 * tap on the retry button or the error layout calls showError on the adapter with an empty message
 * and false, then asks the adapter's callback for another load.
 */
package com.syrevo.app.android.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LoadMoreBinding;

public final class LoadMoreFooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final TextView mErrorTxt;
    private final ImageButton mRetryBtn;
    private final LinearLayout mErrorLayout;
    /**
     * Package-private link back to the owning adapter, used when retrying.
     */
    final ChatHistoryAdapter chatHistoryAdapter;


    public LoadMoreFooterHolder(ChatHistoryAdapter chatHistoryAdapter, LoadMoreBinding loadMoreBinding) {
        super(loadMoreBinding.getRootView());
        this.chatHistoryAdapter = chatHistoryAdapter;
        LoadMoreBinding l = loadMoreBinding;
        this.mProgressBar = l.loadmoreProgress;
        this.mRetryBtn = l.loadmoreRetry;
        this.mErrorTxt = l.loadmoreErrortxt;
        this.mErrorLayout = l.loadmoreErrorlayout;
        this.mRetryBtn.setOnClickListener(this);
        this.mErrorLayout.setOnClickListener(this);
    }

    public final LinearLayout getErrorLayout() {
        return this.mErrorLayout;
    }

    public final TextView getErrorTxt() {
        return this.mErrorTxt;
    }

    public final ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    public final void onClick(View view) {

        int id = view.getId();
        // Both views share this listener; the id check keeps the action to those two, and any
        // other id returns with no effect.
        if (id != R.id.loadmore_errorlayout && id != R.id.loadmore_retry) {
            return;
        }
        // showError runs before onLoadRequested, so the new load starts only after this call.
        chatHistoryAdapter.showError("", false);
        chatHistoryAdapter.getMCallback().onLoadRequested();
    }
}

/*
 * Appends the next page of recommended astrologers to the home fragment's list and adapter. On
 * failure it undoes the page advance so that the same page can be requested again. It reads and
 * writes the loading flag, current page, load-next flag and previous size held on HomeFragment.
 */
package com.syrevo.app.android.fragments;

import com.syrevo.app.android.adapter.RecommendedAstroAdapter;
import com.syrevo.app.android.model.AstrologerListModel;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecommendedAstrologersNextPageCallback implements Callback<AstrologerListModel> {
    /**
     * Fragment holding the recommended list, its adapter and the paging fields.
     */
    final HomeFragment homeFragment;

    public RecommendedAstrologersNextPageCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onFailure(Call<AstrologerListModel> call, Throwable t) {
        // The loading row goes and the page steps back, so reaching the end asks for it again.
        this.homeFragment.getRecommendedListAdapter().removeLoadingItem();
        this.homeFragment.setMIsLoading(false);
        // Math.max keeps the page at 0 or above; for example, a failure on page 3 gives 2, and on
        // page 0 it stays 0.
        this.homeFragment.setCurrentPage(Math.max(0, this.homeFragment.getCurrentPage() - 1));
        this.homeFragment.setLoadNextPage(true);
        // Only a timeout while attached shows a dialog; other failures are silent.
        if (this.homeFragment.isAdded() && (t instanceof SocketTimeoutException)) {
            AppDialogs.INSTANCE.showTimeoutFailure(this.homeFragment.getMContext());
        }
    }

    @Override
    public final void onResponse(Call<AstrologerListModel> call, Response<AstrologerListModel> response) {
        // A non-200 status only removes the loading row.
        if (response.code() != 200) {
            this.homeFragment.getRecommendedListAdapter().removeLoadingItem();
            return;
        }
        AstrologerListModel body = response.body();
        HomeFragment homeFragment = this.homeFragment;
        Boolean bool = null;
        if (body != null) {
            bool = body.getSuccess();
        }
        // Boolean.TRUE.equals treats a null body or a null success flag like false, so nothing is
        // appended.
        if (homeFragment.isAdded() && Boolean.TRUE.equals(bool)) {
            this.homeFragment.getRecommendedListAdapter().removeLoadingItem();
            this.homeFragment.setMIsLoading(false);
            // The previous size marks where insertion starts; for example, 20 loaded plus 20 new
            // notifies start 20 and count 20.
            this.homeFragment.setPreviousSize(this.homeFragment.getRecommendedAstroList().size());
            this.homeFragment.getRecommendedAstroList().addAll(body.getData());
            // Only a full page of exactly 20 allows another request; a short page of, say, 12 ends
            // paging.
            this.homeFragment.setLoadNextPage(body.getData().size() == 20);
            RecommendedAstroAdapter recommendedListAdapter = this.homeFragment.getRecommendedListAdapter();
            if (recommendedListAdapter != null) {
                recommendedListAdapter.notifyItemRangeInserted(this.homeFragment.getPreviousSize(), this.homeFragment.getRecommendedAstroList().size() - this.homeFragment.getPreviousSize());
            }
        }
    }
}

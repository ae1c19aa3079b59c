package com.syrevo.app.android.fragments;

import com.syrevo.app.android.model.AstrologerListModel;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends the next page of recommended astrologers to the home fragment's list.
 */
public final class AstrologerListCallback2 implements Callback<AstrologerListModel> {
    final HomeFragment homeFragment;

    public AstrologerListCallback2(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onFailure(Call<AstrologerListModel> call, Throwable th) {
        if (this.homeFragment.isAdded() && (th instanceof SocketTimeoutException)) {
            AppDialogs.INSTANCE.showTimeoutFailure(HomeFragment.getMContext(this.homeFragment));
        }
    }

    @Override
    public final void onResponse(Call<AstrologerListModel> call, Response<AstrologerListModel> response) {
        // A non-200 response only hides the loading row. No error is shown.
        if (response.code() != 200) {
            HomeFragment.getRecommendedListAdapter(this.homeFragment).hideLoading();
            return;
        }
        AstrologerListModel body = response.body();
        HomeFragment homeFragment = this.homeFragment;
        Boolean bool = null;
        if (body != null) {
            bool = body.getSuccess();
        }
        // The success flag is boxed, so a null body or a null flag counts as failure.
        if (homeFragment.isAdded() && Boolean.TRUE.equals(bool)) {
            HomeFragment.getRecommendedListAdapter(this.homeFragment).hideLoading();
            HomeFragment.resetLoading(this.homeFragment);
            // The size before appending is where the newly added rows start.
            HomeFragment.setPreviousSize(this.homeFragment, HomeFragment.getRecommendedAstroList(this.homeFragment).size());
            HomeFragment.getRecommendedAstroList(this.homeFragment).addAll(body.getData());
            // A full page of 20 means more may follow. A page of 13 stops further loads.
            HomeFragment.setLoadNextPage(this.homeFragment, body.getData().size() == 20);
            androidx.recyclerview.widget.Q0 recommendedListAdapter = HomeFragment.getRecommendedListAdapter(this.homeFragment);
            if (recommendedListAdapter != null) {
                recommendedListAdapter.notifyItemRangeChanged(HomeFragment.getPreviousSize(this.homeFragment), HomeFragment.getRecommendedAstroList(this.homeFragment).size());
            }
        }
    }
}

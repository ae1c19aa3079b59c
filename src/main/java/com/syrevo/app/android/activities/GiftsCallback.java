/*
 * Handles the reply to a gifts request made from AstrologerDetailsActivity. On failure it
 * dismisses the progress dialog and shows the throwable's message. On a 200 reply it refreshes the
 * balance and shows it, then stores the gift list. It rebuilds the activity's category list from
 * copies of each gift, clears two AppConstants values and opens the gift sheet. Any other code
 * logs the error body and shows a generic error dialog. Both callbacks do nothing once the
 * activity is finishing.
 */
package com.syrevo.app.android.activities;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.GiftsModel;
import com.syrevo.app.android.utilities.AppConstants;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback implements Callback<GiftsModel> {

    /**
     * Target of every UI update here; each callback checks isFinishing on it before touching its
     * views or lists.
     */
    final AstrologerDetailsActivity activity;

    public GiftsCallback(AstrologerDetailsActivity astrologerDetailsActivity) {
        this.activity = astrologerDetailsActivity;
    }

    @Override
    public final void onFailure(Call<GiftsModel> call, Throwable t) {
        // A finishing activity gets no dialog and no dismiss call; the failure is dropped
        // silently.
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            AppDialogs.showSimpleMessageDialog(this.activity, t.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<GiftsModel> call, Response<GiftsModel> response) {
        try {
            if (!this.activity.isFinishing()) {
                AstrologerDetailsActivity astrologerDetailsActivity = this.activity;
                // The balance is reloaded from shared preferences before the status code is
                // checked, so it is refreshed on error replies too.
                AstrologerDetailsActivity.Companion.setTotalBalance(astrologerDetailsActivity, astrologerDetailsActivity.sharedPreferenceUtil.getWalletBalance());
                this.activity.dismissProgressDialog();
                if (response.code() == 200) {
                    List<GiftsModel.Data> data = response.body().getData();
                    AstrologerDetailsActivity.Companion.setGiftsList(this.activity, data);
                    // The balance goes through formatTwoDecimals and then Double.parseDouble
                    // before the symbol is prepended, so trailing zeros are lost: a formatted
                    // "100.00" is shown as "100.0".
                    this.activity.getBinding().txtCoi.setText(this.activity.getPaymentSymbol() + Double.parseDouble(AppUtils.formatTwoDecimals(this.activity.getTotalBalance())));
                    AstrologerDetailsActivity.Companion.setWalletBalGiftBs(this.activity, this.activity.getPaymentSymbol() + Double.parseDouble(AppUtils.formatTwoDecimals(this.activity.getTotalBalance())));
                    VisibilityKt.visible(this.activity.getBinding().pagerProductCategory);
                    // Clearing first keeps the list to this reply's gifts, so a repeated request
                    // does not append duplicates.
                    this.activity.getCategoryDataList().clear();
                    GiftsModel giftsModel = response.body();
                    List<GiftsModel.Data> giftsList;
                    int size;
                    // A null body or null data list gives size 0, so the copy loop below does not
                    // run and an empty sheet is shown.
                    if (giftsModel != null && (giftsList = giftsModel.getData()) != null) {
                        size = giftsList.size();
                    } else {
                        size = 0;
                    }
                    // until builds the half-open range, so indices run from 0 to size - 1.
                    kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, size);
                    AstrologerDetailsActivity astrologerDetailsActivity2 = this.activity;
                    kotlin.collections.IntIterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        int nextInt = iterator.nextInt();
                        GiftsModel giftsModel2 = response.body();
                        List<GiftsModel.Data> giftsList2;
                        GiftsModel.Data data2;
                        if (giftsModel2 != null && (giftsList2 = giftsModel2.getData()) != null) {
                            data2 = giftsList2.get(nextInt);
                        } else {
                            data2 = null;
                        }
                        // Each gift is copied field by field into a new Data object, so the
                        // category list does not share objects with the reply.
                        GiftsModel.Data data3 = new GiftsModel.Data();
                        data3.setId(data2 == null ? null : data2.getId());
                        data3.setDisplayOrder(data2 == null ? null : data2.getDisplayOrder());
                        data3.setPriceInCoins(data2 == null ? null : data2.getPriceInCoins());
                        data3.setAvailable(data2 == null ? null : data2.getAvailable());
                        data3.setDeleted(data2 == null ? null : data2.getDeleted());
                        data3.setCreatedDate(data2 == null ? null : data2.getCreatedDate());
                        data3.setUpdatedDate(data2 == null ? null : data2.getUpdatedDate());
                        // A missing gift or a null image URL becomes "", so the copy never holds a
                        // null URL.
                        String imageUrl = "";
                        if (data2 != null) {
                            imageUrl = data2.getImageUrl();
                            if (imageUrl == null) {
                                imageUrl = "";
                            }
                        }
                        data3.setImageUrl(imageUrl);
                        data3.setName(data2 == null ? null : data2.getName());
                        // Every copied gift starts unselected, whatever the reply held.
                        data3.setCheck(Boolean.FALSE);
                        astrologerDetailsActivity2.getCategoryDataList().add(data3);
                    }
                    AppConstants.setIsClick("");
                    AppConstants.setCategoryRef("");
                    AstrologerDetailsActivity astrologerDetailsActivity3 = this.activity;
                    AstrologerDetailsActivity.Companion.showGiftSheet(astrologerDetailsActivity3, astrologerDetailsActivity3.getCategoryDataList());
                    return;
                }
                // Non-200 path. A missing error body is logged as the text "null" through
                // String.valueOf, along with the request URL and status code.
                ResponseBody errorBody = response.errorBody();
                AndroidHelpers.logHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null),
                        AndroidHelpers.requestUrl(response), response.code());
                this.activity.dismissProgressDialog();
                AppDialogs.showSimpleMessageDialog(this.activity.getMContext(), this.activity.getMContext().getString(R.string.error_occurred));
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as the same object rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the IOException from reading the error body) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Handles the gift catalogue response for the live screen. Before looking at the status, it
 * reloads the wallet balance from preferences into the fragment and hides the progress dialog. On
 * 200 it stores the raw gift list, writes the balance label and shows the category pager. It then
 * rebuilds the fragment's category list from fresh copies of each gift, resets two AppConstants
 * values and opens the gifts dialog with that list. Any other code is logged and answered with a
 * generic error dialog, and responses after the fragment is detached are ignored.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.content.Context;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LiveStreamBinding;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.liveAgora.activities.NewRtcBaseActivity;
import com.syrevo.app.android.model.GiftsModel;
import com.syrevo.app.android.utilities.AppConstants;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;


import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback implements Callback<GiftsModel> {
   final LiveChatFragment fragment;

   public GiftsCallback(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Call<GiftsModel> call, Throwable throwable) {
      if (this.fragment.isAdded()) {
         this.fragment.getLiveActivity().hideProgressDialog();
         NewLiveActivity activity = this.fragment.getLiveActivity();
         String message = throwable.getMessage();
         AppDialogs.showSimpleMessageDialog(activity, message);
      }
   }

   @Override
   public final void onResponse(Call<GiftsModel> call, Response<GiftsModel> response) {
      try {
         if (this.fragment.isAdded()) {
            SharedPreferenceUtil preferences = this.fragment.getSharedPreferences();
            double walletBalance;
            // Without preferences, the fragment's wallet amount falls back to 0.0.
            if (preferences != null) {
               walletBalance = preferences.getWalletBalance();
            } else {
               walletBalance = 0.0D;
            }

            this.fragment.setWalletAmt(walletBalance);
            NewRtcBaseActivity activity = this.fragment.getLiveActivity();
            if (activity != null) {
               activity.hideProgressDialog();
            }

            if (response.code() == 200) {
               this.fragment.setGiftsList(((GiftsModel)response.body()).getData());
               String paymentSymbol = this.fragment.getPaymentSymbol();
               double walletAmt = this.fragment.getWalletAmt();
               // The formatted text is parsed back to a double before concatenation, so
               // Double.toString drops trailing zeros: a balance of 70.50 appears as the symbol
               // followed by 70.5.
               this.fragment.setWalletBalGiftBs(paymentSymbol + Double.parseDouble(AppUtils.formatTwoDecimals(walletAmt)));
               LiveStreamBinding binding = this.fragment.binding;
               VisibilityKt.visible(binding.pagerProductCategory);
               // Cleared first so that a repeated response replaces the list instead of appending
               // to it.
               this.fragment.getCategoryDataList().clear();
               GiftsModel model = (GiftsModel)response.body();
               List<GiftsModel.Data> data;
               int size;
               // A null body or null data gives a size of 0, so the loop is skipped and the dialog
               // opens with an empty list.
               if (model != null && (data = model.getData()) != null) {
                  size = data.size();
               } else {
                  size = 0;
               }

               for (int index = 0; index < size; index++) {
                  GiftsModel giftsModel = (GiftsModel)response.body();
                  List<GiftsModel.Data> gifts;
                  GiftsModel.Data source;
                  if (giftsModel != null && (gifts = giftsModel.getData()) != null) {
                     source = gifts.get(index);
                  } else {
                     source = null;
                  }

                  // Each gift is copied into a new object so its check flag can start at false
                  // without changing the objects stored by setGiftsList.
                  GiftsModel.Data gift = new GiftsModel.Data();
                  gift.setId(source != null ? source.getId() : null);
                  gift.setDisplayOrder(source != null ? source.getDisplayOrder() : null);
                  gift.setPriceInCoins(source != null ? source.getPriceInCoins() : null);
                  gift.setAvailable(source != null ? source.getAvailable() : null);
                  gift.setDeleted(source != null ? source.getDeleted() : null);
                  gift.setCreatedDate(source != null ? source.getCreatedDate() : null);
                  gift.setUpdatedDate(source != null ? source.getUpdatedDate() : null);
                  String imageUrl = null;
                  if (source != null) {
                     imageUrl = source.getImageUrl();
                  }

                  // A missing image URL becomes an empty string; the other fields stay null when
                  // the source has none.
                  if (imageUrl == null) {
                     imageUrl = "";
                  }

                  gift.setImageUrl(imageUrl);
                  gift.setName(source != null ? source.getName() : null);
                  gift.setCheck(false);
                  this.fragment.getCategoryDataList().add(gift);
               }

               // Both values are cleared before the dialog opens.
               AppConstants.setIsClick("");
               AppConstants.setCategoryRef("");
               this.fragment.showGiftsDialog(this.fragment.getCategoryDataList());
               return;
            }

            // For any code other than 200, the error body, request URL and code are logged. The
            // progress dialog is then hidden again and the error_occurred string is shown, or null
            // text when the fragment has no context.
            ErrorReporter reporter = LogHolder.Companion;
            ResponseBody errorBody = response.errorBody();
            AndroidHelpers.logHttpError(response, reporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            this.fragment.getLiveActivity().hideProgressDialog();
            Context context = this.fragment.getMContext();
            Context messageContext = this.fragment.getMContext();
            String message = messageContext != null ? messageContext.getString(R.string.error_occurred) : null;
            AppDialogs.showSimpleMessageDialog(context, message);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions (e.g. from reading the error body) without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

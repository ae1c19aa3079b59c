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
import com.syrevo.app.android.utilities.AppUtils2;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import io.grpc.internal.j5;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback implements Callback {
   final LiveChatFragment fragment;

   public GiftsCallback(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * While attached, this hides the progress dialog and shows the throwable's own message, which
    * may be null.
    */
   @Override
   public final void onFailure(Call call, Throwable throwable) {
      if (this.fragment.isAdded()) {
         LiveChatFragment.getLiveActivity(this.fragment).hideProgressDialog();
         NewLiveActivity activity = LiveChatFragment.getLiveActivity(this.fragment);
         String message = throwable.getMessage();
         AppDialogs.showSimpleMessageDialog(activity, message);
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // Responses that arrive after the fragment is detached are dropped without touching any UI.
      try {
         if (this.fragment.isAdded()) {
            SharedPreferenceUtil preferences = this.fragment.getSharedPreferences();
            double walletBalance;
            // The wallet balance is refreshed from preferences before the status check, so it is
            // updated on errors too. It falls back to 0.0 when there are no preferences.
            if (preferences != null) {
               walletBalance = preferences.getWalletBalance();
            } else {
               walletBalance = 0.0D;
            }

            LiveChatFragment.setWalletAmt(this.fragment, walletBalance);
            NewRtcBaseActivity activity = LiveChatFragment.getLiveActivity(this.fragment);
            if (activity != null) {
               activity.hideProgressDialog();
            }

            if (response.code() == 200) {
               LiveChatFragment.setGiftsList(this.fragment, ((GiftsModel)response.body()).getData());
               String paymentSymbol = this.fragment.getPaymentSymbol();
               double walletAmt = LiveChatFragment.getWalletAmt(this.fragment);
               // Parsing the formatted amount back to double drops trailing zeros: the symbol "$"
               // with 12.50 gives "$12.5".
               LiveChatFragment.setWalletBalGiftBs(this.fragment, paymentSymbol + Double.parseDouble(AppUtils2.formatTwoDecimals(walletAmt)));
               LiveStreamBinding binding = this.fragment.binding;
               VisibilityKt.visible(binding.pagerProductCategory);
               // Cleared before refilling, so a repeated gift response does not duplicate entries.
               LiveChatFragment.getCategoryDataList(this.fragment).clear();
               GiftsModel model = (GiftsModel)response.body();
               List<GiftsModel.Data> data;
               int size;
               if (model != null && (data = model.getData()) != null) {
                  size = data.size();
               } else {
                  size = 0;
               }

               // The loop runs zero times when the body or its data is null.
               kotlin.ranges.i indices = j5.v(0, size);
               kotlin.ranges.j iterator = indices.iterator();

               while(iterator.hasNext()) {
                  int index = iterator.b();
                  GiftsModel giftsModel = (GiftsModel)response.body();
                  List<GiftsModel.Data> gifts;
                  GiftsModel.Data source;
                  if (giftsModel != null && (gifts = giftsModel.getData()) != null) {
                     source = gifts.get(index);
                  } else {
                     source = null;
                  }

                  // Each gift is copied into a fresh object with check set to false, whatever the
                  // source held.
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

                  // A missing image URL becomes an empty string. Every other copied field may stay
                  // null.
                  if (imageUrl == null) {
                     imageUrl = "";
                  }

                  gift.setImageUrl(imageUrl);
                  gift.setName(source != null ? source.getName() : null);
                  gift.setCheck(false);
                  LiveChatFragment.getCategoryDataList(this.fragment).add(gift);
               }

               // Both global values are reset to empty before the sheet is shown.
               AppConstants.setIsClick("");
               AppConstants.setCategoryRef("");
               LiveChatFragment.showGiftSheet(this.fragment, LiveChatFragment.getCategoryDataList(this.fragment));
               return;
            }

            ErrorReporter reporter = LogHolder.Companion;
            ResponseBody errorBody = response.errorBody();
            AndroidHelpers.logHttpError(response, reporter, String.valueOf(errorBody != null ? errorBody.string() : null), com.freshchat.consumer.sdk.service.c.A.o(response), response.code());
            // On errors the progress dialog is hidden a second time and a generic message is
            // shown. With no context the message is null.
            LiveChatFragment.getLiveActivity(this.fragment).hideProgressDialog();
            Context context = LiveChatFragment.getMContext(this.fragment);
            Context messageContext = LiveChatFragment.getMContext(this.fragment);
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

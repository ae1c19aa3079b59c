/*
 * Handles the server reply to a live gift purchase. A 401 hides the progress dialog and hands a
 * retry action to the activity's token refresh. A 200 with a successful body deducts the gift's
 * coin price from the fragment's wallet, persists the new balance, records the gift and refreshes
 * the price labels. Every other outcome shows the message carried in the body, or an empty one,
 * and codes other than 200 are also logged with their error body. Replies that arrive after the
 * fragment is detached or while its activity is finishing are dropped.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.content.Context;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.liveAgora.activities.NewRtcBaseActivity;
import com.syrevo.app.android.model.LiveTransactionDetails;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftSendCallback implements Callback<LiveTransactionDetails> {
   final LiveChatFragment fragment;

   public GiftSendCallback(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Call<LiveTransactionDetails> call, Throwable throwable) {
      // A detached fragment has no context for a dialog, so late failures are dropped silently.
      if (this.fragment.isAdded()) {
         this.fragment.getLiveActivity().hideProgressDialog();
         Context context = this.fragment.getMContext();
         String message = throwable.getMessage();
         AppDialogs.showSimpleMessageDialog(context, message);
      }
   }

   @Override
   public final void onResponse(Call<LiveTransactionDetails> call, Response<LiveTransactionDetails> response) {
      try {
         if (this.fragment.isAdded() && !this.fragment.getLiveActivity().isFinishing()) {
            // On 401 the retry is keyed as live_gift_send; if the activity is gone at that point,
            // nothing else happens.
            if (response.code() == 401) {
               NewRtcBaseActivity activity = this.fragment.getLiveActivity();
               if (activity != null) {
                  activity.hideProgressDialog();
               }

               activity = this.fragment.getLiveActivity();
               if (activity != null) {
                  activity.refreshTokenAndRetry("live_gift_send", new GiftSendRetryAction(this.fragment));
                  return;
               }
            } else {
               // Stays empty unless the response body carries a message.
               String message = "";
               if (response.code() == 200) {
                  this.fragment.getLiveActivity().hideProgressDialog();
                  LiveTransactionDetails details = (LiveTransactionDetails)response.body();
                  if (details != null && details.getSuccess()) {
                     // For example, a wallet of 100 and a gift price of 30 leaves 70, kept in the
                     // fragment before being written to preferences.
                     this.fragment.setWalletAmt(this.fragment.getWalletAmt() - this.fragment.getCoinAmt());
                     Context context = this.fragment.requireContext();
                     AppUtils.refreshWalletState(context);
                     SharedPreferenceUtil preferences = this.fragment.getSharedPreferences();
                     if (preferences != null) {
                        // The balance goes through AppUtils.formatTwoDecimals and is parsed back,
                        // so the stored double matches the two-decimal text rather than the raw
                        // subtraction.
                        preferences.setWalletBalance(Double.parseDouble(AppUtils.formatTwoDecimals(this.fragment.getWalletAmt())));
                     }

                     // Saved only after the new balance is set, so the persisted value is the
                     // deducted one.
                     preferences = this.fragment.getSharedPreferences();
                     if (preferences != null) {
                        preferences.save();
                     }

                     String giftImage = this.fragment.getGiftImage();
                     String giftName = this.fragment.getGiftName();
                     // Records the gift with the coin amount, image and name the fragment holds
                     // when the reply arrives, not when the request was sent.
                     this.fragment.recordGiftSent(this.fragment.getCoinAmt(), giftImage, giftName);
                     this.fragment.showErrorToast("Gift Sent");
                     this.fragment.logSpendVirtualCurrency("Live Gift Order");
                     this.fragment.updatePriceLabels();
                     return;
                  }

                  // Reached on a 200 whose body is missing or reports no success; the dialog shows
                  // the body's message when there is one.
                  Context context = this.fragment.getMContext();
                  LiveTransactionDetails failedDetails = (LiveTransactionDetails)response.body();
                  if (failedDetails != null) {
                     String detailsMessage = failedDetails.getMessage();
                     if (detailsMessage != null) {
                        message = detailsMessage;
                     }
                  }

                  AppDialogs.showSimpleMessageDialog(context, message);
                  return;
               }

               // Any code other than 200 and 401 lands here.
               NewRtcBaseActivity activity = this.fragment.getLiveActivity();
               if (activity != null) {
                  activity.hideProgressDialog();
               }

               Context context = this.fragment.getMContext();
               LiveTransactionDetails details = (LiveTransactionDetails)response.body();
               if (details != null) {
                  String detailsMessage = details.getMessage();
                  if (detailsMessage != null) {
                     message = detailsMessage;
                  }
               }

               AppDialogs.showSimpleMessageDialog(context, message);
               ErrorReporter reporter = LogHolder.Companion;
               ResponseBody errorBody = response.errorBody();
               // errorBody().string() reads the whole error body; that text, the request URL and
               // the code go to the error reporter.
               AndroidHelpers.logHttpError(response, reporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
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

/*
 * Handles the reply to a live call order, and every path first requires a live activity that is
 * not finishing. A 200 with data and success logs the call event, re-enables the start button and
 * hides the progress dialog. It then pushes a new voice-call entry to Firebase and marks the
 * fragment's request as initiated before refreshing the price UI. A 200 without them shows the
 * body's message; other codes re-enable the button, hide the dialog and log the error body.
 * Failures hide the dialog and report socket timeouts.
 */
package com.syrevo.app.android.liveAgora.fragment;

import com.google.firebase.database.DatabaseReference;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.databinding.AstroDetailPopupBinding;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.liveAgora.activities.NewRtcBaseActivity;
import com.syrevo.app.android.liveAgora.pojo.NewLiveVoiceCallUserInfo;
import com.syrevo.app.android.model.LiveOrderModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderCallback implements Callback<LiveOrderModel> {
   final LiveChatFragment fragment;

   public OrderCallback(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Call<LiveOrderModel> call, Throwable throwable) {
      if (this.fragment.getLiveActivity() != null && !this.fragment.getLiveActivity().isFinishing()) {
         NewRtcBaseActivity activity = this.fragment.getLiveActivity();
         if (activity != null) {
            activity.hideProgressDialog();
         }

         // Other failures only hide the dialog.
         if (throwable instanceof SocketTimeoutException) {
            NewLiveActivity liveActivity = this.fragment.getLiveActivity();
            AppDialogs.showTimeoutFailure(liveActivity);
         }
      }
   }

   @Override
   public final void onResponse(Call<LiveOrderModel> call, Response<LiveOrderModel> response) {
      try {
         if (this.fragment.getLiveActivity() != null && !this.fragment.getLiveActivity().isFinishing()) {
            if (response.code() == 200) {
               LiveOrderModel model = (LiveOrderModel)response.body();
               AstroDetailPopupBinding detailsDialogBinding;
               if (model.getData() != null && model.getSuccess()) {
                  this.fragment.logLiveCallEvent();
                  detailsDialogBinding = this.fragment.detailsDialogBinding;
                  // The start button is re-enabled on every response path.
                  detailsDialogBinding.tvStart.setEnabled(true);
                  this.fragment.getLiveActivity().hideProgressDialog();
                  DatabaseReference reference = this.fragment.getLiveVoiceCallDbReference();
                  if (reference != null) {
                     // push creates a child under a new unique key, so each order adds its own
                     // entry instead of overwriting earlier ones.
                     DatabaseReference newEntry = reference.push();
                     if (newEntry != null) {
                        Boolean notSet = Boolean.FALSE;
                        // The entry copies the astrologer id, status, user id, order id and start
                        // time from the response, with two Boolean.FALSE values and an empty
                        // string for the remaining fields.
                        newEntry.setValue(new NewLiveVoiceCallUserInfo(model.getData().getAstrologerId(), model.getData().getStatus(), model.getData().getUserId(), notSet, notSet, Integer.valueOf(model.getData().getId()), model.getData().getStartTime(), ""));
                     }
                  }

                  // Set as soon as the write is started, since the result of setValue is not
                  // awaited here.
                  this.fragment.setMyRequestInitiated(true);
                  this.fragment.updateCallPriceUi();
                  return;
               }

               detailsDialogBinding = this.fragment.detailsDialogBinding;
               detailsDialogBinding.tvStart.setEnabled(true);
               this.fragment.getLiveActivity().hideProgressDialog();
               // String.valueOf turns a null message into the text null.
               this.fragment.showToast(String.valueOf(model.getMessage()));
               return;
            }

            // Non-200 responses are logged after the button is re-enabled and the progress dialog
            // is hidden.
            this.fragment.detailsDialogBinding.tvStart.setEnabled(true);
            this.fragment.getLiveActivity().hideProgressDialog();
            ErrorReporter reporter = LogHolder.Companion;
            ResponseBody errorBody = response.errorBody();
            AndroidHelpers.logHttpError(response, reporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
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

/*
 * Receives the voice-call order list for the live session. A 200 marks the list API as called and
 * passes the body's list, or null when the body is empty, to the fragment's queue update. Any
 * other code is parsed into an Ero error whose message the live activity shows. Failures show a
 * dialog only for socket timeouts.
 */
package com.syrevo.app.android.liveAgora.fragment;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveOrderModel;
import com.syrevo.app.android.model.OrderData;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListOrderCallback implements Callback<LiveOrderModel> {
   final LiveChatFragment fragment;

   public ListOrderCallback(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Call<LiveOrderModel> call, Throwable throwable) {
      // Other failure types, and any failure after the fragment is detached, pass without
      // feedback.
      if (this.fragment.isAdded() && throwable instanceof SocketTimeoutException) {
         NewLiveActivity activity = this.fragment.getLiveActivity();
         AppDialogs.showTimeoutFailure(activity);
      }
   }

   @Override
   public final void onResponse(Call<LiveOrderModel> call, Response<LiveOrderModel> response) {
      try {
         // Runs whether or not the fragment is attached; only the activity lookup below is
         // null-checked.
         if (response.code() == 200) {
            // Set before the queue update, so the flag is true even when the list is null.
            this.fragment.setVoiceCallListApiCalled(true);
            LiveOrderModel model = (LiveOrderModel)response.body();
            ArrayList<OrderData> list;
            if (model != null) {
               list = model.getList();
            } else {
               list = null;
            }

            this.fragment.updateVoiceCallQueue(list);
            return;
         }

         ErrorReporter reporter = LogHolder.Companion;
         ResponseBody errorBody = response.errorBody();
         // Reading the error body consumes it; the parsed Ero carries the message shown below.
         Ero error = AndroidHelpers.parseHttpError(response, reporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
         NewLiveActivity activity = this.fragment.getLiveActivity();
         if (activity != null) {
            activity.showMessage(error.getMessage());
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

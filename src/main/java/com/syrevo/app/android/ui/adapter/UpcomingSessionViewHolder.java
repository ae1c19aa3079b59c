/*
 * Binds an upcoming live session row: it shows the name, starts a per-row countdown to the
 * session's UTC start time, loads a blurred preview image and sets the row's click handler. Each
 * holder owns at most one LiveCountdownTimer, which it also registers in the adapter's
 * activeTimers. cancelTimer undoes both and is called from bind, the adapter's recycle hook and
 * the timer's own finish.
 */
package com.syrevo.app.android.ui.adapter;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LiveVideoBinding;
import com.syrevo.app.android.model.LiveSession;
import com.syrevo.app.android.utilities.DateFormatter;

public final class UpcomingSessionViewHolder extends RecyclerView.ViewHolder {
   private CountDownTimer countDownTimer;
   final LiveSessionAdapter adapter;
   private final LiveVideoBinding binding;

   public UpcomingSessionViewHolder(LiveSessionAdapter adapter, LiveVideoBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }

   public static final LiveVideoBinding getBinding(UpcomingSessionViewHolder holder) {
      return holder.binding;
   }

   public final void bind(LiveSession session, int position) {
      // A recycled holder may still be running the timer of the session it showed before, so that
      // timer is stopped and deregistered first.
      CountDownTimer previousTimer = this.countDownTimer;
      if (previousTimer != null) {
         previousTimer.cancel();
         LiveSessionAdapter.getActiveTimers(this.adapter).remove(previousTimer);
      }

      this.countDownTimer = null;
      this.binding.tvAstroName.setText((CharSequence)session.getName());
      // Only a positive difference starts a timer of that many milliseconds; zero or a negative
      // value shows 00:00:00 at once.
      long remaining = DateFormatter.INSTANCE.getDateDiffInMilliUTC(session.getStartAtUTC(), DateFormatter.INSTANCE.getCurrentDateTime());
      if (remaining > 0L) {
         // The bind-time position is what the timer's onFinish later passes to removeLiveSession.
         CountDownTimer timer = new LiveCountdownTimer(remaining, this, this.adapter, position);
         this.countDownTimer = timer;
         LiveSessionAdapter.getActiveTimers(this.adapter).add(timer);
         timer.start();
      } else {
         this.binding.tvTimer.setText((CharSequence)"00:00:00");
         this.cancelTimer();
      }

      com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.binding.ivAstroProfile.getContext()).load(session.getLiveImageUrl());
      // Blurs the live preview, and default_pic is shown if the load fails.
      jp.wasabeef.glide.transformations.BlurTransformation transformation = new jp.wasabeef.glide.transformations.BlurTransformation();
      ((com.bumptech.glide.RequestBuilder)request.apply((com.bumptech.glide.request.RequestOptions)new com.bumptech.glide.request.RequestOptions().transform(transformation))
            .error(R.drawable.default_pic)).into(this.binding.ivAstroProfile);
      // Replaced on every bind so that a tap refers to this session.
      this.itemView.setOnClickListener(new ActionClickListener(2, this.adapter, session));
   }

   /**
    * With no timer this does nothing, so callers need not check first; calling it twice has the
    * same effect as once.
    */
   public final void cancelTimer() {
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         LiveSessionAdapter adapter = this.adapter;
         timer.cancel();
         LiveSessionAdapter.getActiveTimers(adapter).remove(timer);
         this.countDownTimer = null;
      }

   }
}

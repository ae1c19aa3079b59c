/*
 * Lists live sessions in two row styles: a session with an Agora token shows as live, any other as
 * upcoming with a countdown to its UTC start time. getItemViewType picks the style,
 * onCreateViewHolder inflates the matching layout into a TimerViewHolder, and onBindViewHolder
 * fills it according to the holder's type. An upcoming row's CountDownTimer is stored on its
 * holder and cancelled on rebind and on recycle, so a reused holder is not left running an earlier
 * row's timer.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.fragments.HomeFragment;
import com.syrevo.app.android.fragments.HomeFragmentIntAction;
import com.syrevo.app.android.model.LiveSession;
import com.syrevo.app.android.utilities.DateFormatter;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LiveSessionAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<LiveSession> list;
    /**
     * Receives the HomeFragment passed to the constructor, which therefore implements
     * TimerCallback.
     */
    private final TimerCallback listener;
    private final Function1 liveAdapterOnClick;
    private final int VIEW_TYPE_SYREVO_LIVE_ASTRO = 1;
    private final int VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO = 2;

    public LiveSessionAdapter(Context context, List list, HomeFragment listener, HomeFragmentIntAction liveAdapterOnClick) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.liveAdapterOnClick = liveAdapterOnClick;
    }

    /**
     * Static accessor for the private context, for code that holds only an adapter reference.
     */
    public static final Context getContext(LiveSessionAdapter adapter) {
        return adapter.context;
    }

    public static final TimerCallback getListener(LiveSessionAdapter adapter) {
        return adapter.listener;
    }

    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        LiveSession liveSession = list.get(position);
        // A non-null token alone makes the row live; its value is not examined.
        if (liveSession.getAstrologerAgoraToken() != null) {
            return VIEW_TYPE_SYREVO_LIVE_ASTRO;
        }
        return VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, int position) {
        LiveSession liveSession = list.get(position);

        TimerViewHolder holder = (TimerViewHolder) holderTemp;

        // holder.getItemViewType is the type RecyclerView recorded when it created this holder,
        // taken from getItemViewType, so case 1 is a live row and case 2 an upcoming one.
        switch (holder.getItemViewType()) {
            case 1:
                holder.getTvAstroName().setText(liveSession.getAstrogyanName());
                // A null astrologer image URL is replaced with an empty string before loading.
                ViewUtils.INSTANCE.loadProfileImage(holder.getIvAstroProfile(),
                        liveSession.getAstroImageUrl() != null ? liveSession.getAstroImageUrl() : "", context);

                break;
            case 2:

                holder.getTvAstroName().setText(liveSession.getName());

                ViewUtils.INSTANCE.loadProfileImage(holder.getIvAstroProfile(),
                        liveSession.getLiveImageUrl(), context);

                String sessionTime = liveSession.getStartAtUTC();

                // Cancels a timer left on a recycled holder before a new one may replace it, so
                // the earlier row's countdown does not keep running alongside.
                if (holder.getCountDownTimer() != null) {
                    holder.getCountDownTimer().cancel();
                }


                String c = DateFormatter.INSTANCE.getCurrentDateTime();
                // A positive difference starts an ExpiryCountdownTimer for that many milliseconds;
                // zero or less shows a zeroed clock instead.
                long timeDifference = DateFormatter.INSTANCE.getDateDiffInMilliUTC(sessionTime, c);
                if (timeDifference > 0) {
                    // The started timer is kept on the holder so the next bind or onViewRecycled
                    // can cancel it.
                    CountDownTimer timer = new ExpiryCountdownTimer(timeDifference, this, holder, position).start();
                    holder.setCountDownTimer(timer);
                } else {
                    if (context != null) {
                        holder.getTvDuration().setText("00:00:00 ");
                    }
                    if (holder.getCountDownTimer() != null) {
                        holder.getCountDownTimer().cancel();
                    }
                }

                break;
            default:
                break;
        }

        // Cycles four backgrounds by position: positions 0, 4 and 8 get background one, while
        // position 5 gets background two because 5 % 4 is 1. This runs after the switch, so both
        // row types get it.
        if (position % 4 == 0) {
            holder.getIvAstroProfile().setBackground(ContextCompat.getDrawable(context, R.drawable.background_top_live_one));
        } else if (position % 4 == 1) {
            holder.getIvAstroProfile().setBackground(ContextCompat.getDrawable(context, R.drawable.background_top_live_two));
        } else if (position % 4 == 2) {
            holder.getIvAstroProfile().setBackground(ContextCompat.getDrawable(context, R.drawable.background_top_live_three));
        } else if (position % 4 == 3) {
            holder.getIvAstroProfile().setBackground(ContextCompat.getDrawable(context, R.drawable.background_top_live_four));
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SYREVO_LIVE_ASTRO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syrevo_live, parent, false);
            return new TimerViewHolder(view, liveAdapterOnClick, VIEW_TYPE_SYREVO_LIVE_ASTRO);
        }
        if (viewType == VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syrevo_upcoming_live, parent, false);
            return new TimerViewHolder(view, liveAdapterOnClick, VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO);
        }
        // Any other view type gets the live layout and -1 as the holder's type argument.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syrevo_live, parent, false);
        return new TimerViewHolder(view, liveAdapterOnClick, -1);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holderTemp) {
        // Runs when a holder leaves the screen; cancelling here stops a countdown for a row that
        // is no longer shown.
        TimerViewHolder holder = (TimerViewHolder) holderTemp;
        super.onViewRecycled(holder);

        if (holder.getCountDownTimer() != null) {
            holder.getCountDownTimer().cancel();
        }
    }
}

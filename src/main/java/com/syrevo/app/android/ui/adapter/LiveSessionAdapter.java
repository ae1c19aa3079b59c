/*
 * Backs the home screen's horizontal list of live and upcoming sessions, showing at most nine
 * session rows plus a trailing see-all tile. submitList replaces the whole list, getItemViewType
 * maps each entry to a live, upcoming or see-all row, onCreateViewHolder builds the matching view
 * binding by hand, and onBindViewHolder passes the entry's data to the holder. Upcoming holders
 * start countdown timers that are tracked in activeTimers, so cancelAllTimers can stop them all
 * and onViewRecycled stops a recycled row's timer. setupSurface creates a remote video SurfaceView
 * and clearRemoteViews drops it; holders and timers reach adapter state through the static
 * accessors.
 */
package com.syrevo.app.android.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.AstroItemBinding;
import com.syrevo.app.android.databinding.ItemLiveAstroBinding;
import com.syrevo.app.android.databinding.LiveVideoBinding;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;
import com.syrevo.app.android.ui.fragment.home.HomeFragment2;
import com.syrevo.app.android.ui.fragment.home.PositionClickHandler;
import com.syrevo.app.android.ui.fragment.home.UpcomingSessionClickHandler;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

public final class LiveSessionAdapter extends RecyclerView.Adapter {
   /**
    * Null until setupSurface runs and again after clearRemoteViews; it is read through getSurface.
    */
   private SurfaceView surface;
   private final AdapterListener listener;
   private final Context context;
   private final kotlin.jvm.functions.Function1 upComingLiveAdapterOnClick;
   private final kotlin.jvm.functions.Function1 liveAdapterOnClick;
   /**
    * Owned by the adapter; submitList copies entries into it instead of keeping the caller's list.
    */
   private final List<AdapterBase> liveSessionList = new ArrayList<>();
   /**
    * Shared with UpcomingSessionViewHolder, which adds each timer it starts and removes it on
    * cancel; cancelAllTimers stops all of them and empties the list.
    */
   private final List<CountDownTimer> activeTimers = new ArrayList<>();
   /**
    * When there are more sessions than this, the list shows nine session rows and puts a see-all
    * tile at index 9.
    */
   private static final int MAX_ITEMS_BEFORE_SEE_ALL = 9;
   private static final int TYPE_CURRENT = 0;
   private static final int TYPE_UPCOMING = 1;
   private static final int TYPE_SEE_ALL = 2;
   public static final LiveSessionAdapterCompanion Companion = new LiveSessionAdapterCompanion();

   public static final List getActiveTimers(LiveSessionAdapter adapter) {
      return adapter.activeTimers;
   }

   public static final AdapterListener getListener(LiveSessionAdapter adapter) {
      return adapter.listener;
   }

   public static final SurfaceView getSurface(LiveSessionAdapter adapter) {
      return adapter.surface;
   }

   public static final kotlin.jvm.functions.Function1 getUpComingLiveAdapterOnClick(LiveSessionAdapter adapter) {
      return adapter.upComingLiveAdapterOnClick;
   }

   /**
    * liveAdapterOnClick goes straight to each LiveSessionViewHolder, while the upcoming-session
    * callback is exposed only through getUpComingLiveAdapterOnClick.
    */
   public LiveSessionAdapter(Context context, HomeFragment2 listener, PositionClickHandler liveAdapterOnClick, UpcomingSessionClickHandler upComingLiveAdapterOnClick) {
      this.context = context;
      this.listener = listener;
      this.liveAdapterOnClick = liveAdapterOnClick;
      this.upComingLiveAdapterOnClick = upComingLiveAdapterOnClick;
   }

   public final void cancelAllTimers() {
      // Holders keep their own timer references after this, so a later cancelTimer on them cancels
      // an already-stopped timer and finds nothing to remove from the emptied list.
      for(CountDownTimer timer : this.activeTimers) {
         if (timer != null) {
            timer.cancel();
         }
      }

      this.activeTimers.clear();
   }

   public final void setupSurface(int uid, ApplicationClass application) {
      // The view is stored even when the engine is null, and in that case it is not attached to
      // any remote stream.
      SurfaceView view = RtcEngine.CreateRendererView(application.getBaseContext());
      RtcEngine engine = application.getRtcEngine();
      if (engine != null) {
         // Binds the view to the remote user uid so that this user's video renders into it.
         VideoCanvas canvas = new VideoCanvas(view, 1, uid);
         engine.setupRemoteVideo(canvas);
      }

      this.surface = view;
   }

   /** Drops the remote video view while the home screen is not showing. */
   public final void clearRemoteViews() {
      this.surface = null;
   }

   @Override
   public int getItemCount() {
      // For example, 12 sessions give 10 rows (nine sessions plus see-all), while exactly 9
      // sessions give 9 rows and no see-all tile.
      return this.liveSessionList.size() > MAX_ITEMS_BEFORE_SEE_ALL ? MAX_ITEMS_BEFORE_SEE_ALL + 1 : this.liveSessionList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Index 9 becomes the see-all tile only when the list overflows; the session at index 9 and
      // any after it are not shown.
      if (this.liveSessionList.size() > MAX_ITEMS_BEFORE_SEE_ALL && position == MAX_ITEMS_BEFORE_SEE_ALL) {
         return TYPE_SEE_ALL;
      }
      // Bounds-checked lookup; null outside the list.
      AdapterBase item = position >= 0 && position <= kotlin.collections.CollectionsKt.getLastIndex(this.liveSessionList) ? this.liveSessionList.get(position) : null;
      // Entries of any other type fall back to the live-row type.
      return item instanceof CurrentSessionItem ? TYPE_CURRENT : (item instanceof UpcomingSessionItem ? TYPE_UPCOMING : TYPE_CURRENT);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      List<AdapterBase> sessions = this.liveSessionList;
      AdapterBase item = position >= 0 && position <= kotlin.collections.CollectionsKt.getLastIndex(sessions) ? sessions.get(position) : null;
      // For the see-all row at index 9 the list has more than nine entries, so item is non-null
      // and the SeeAllViewHolder branch is reached.
      if (item != null) {
         // The casts below rely on getItemViewType pairing CurrentSessionItem with
         // LiveSessionViewHolder and UpcomingSessionItem with UpcomingSessionViewHolder.
         if (holder instanceof LiveSessionViewHolder) {
            ((LiveSessionViewHolder)holder).bindSession(((CurrentSessionItem)item).getData());
            return;
         }
         if (holder instanceof UpcomingSessionViewHolder) {
            ((UpcomingSessionViewHolder)holder).bind(((UpcomingSessionItem)item).getData(), position);
            return;
         }
         if (holder instanceof SeeAllViewHolder) {
            ((SeeAllViewHolder)holder).bind();
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Cases 0, 1 and 2 match TYPE_CURRENT, TYPE_UPCOMING and TYPE_SEE_ALL.
      switch(viewType) {
      case 0:
         View liveView = inflater.inflate(R.layout.item_live_new, parent, false);
         // Each missingId assignment names the view about to be looked up, so the exception
         // reports the first required child missing from the inflated layout.
         int liveMissingId = R.id.iv_astro_profile;
         ShapeableImageView liveProfile = ViewBindings.findChildViewById(liveView, R.id.iv_astro_profile);
         if (liveProfile != null) {
            liveMissingId = R.id.live_video_grid_layout;
            VideoGridContainer liveGrid = ViewBindings.findChildViewById(liveView, R.id.live_video_grid_layout);
            if (liveGrid != null) {
               liveMissingId = R.id.tv_astro_name;
               TextView liveName = ViewBindings.findChildViewById(liveView, R.id.tv_astro_name);
               if (liveName != null) {
                  ItemLiveAstroBinding liveBinding = new ItemLiveAstroBinding((LinearLayout)liveView, liveProfile, liveGrid, liveName);
                  return new LiveSessionViewHolder(this, liveBinding, this.liveAdapterOnClick);
               }
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(liveView.getResources().getResourceName(liveMissingId)));
      case 1:
         View upcomingView = inflater.inflate(R.layout.itemupcominglivenew, parent, false);
         int upcomingMissingId = R.id.iv_astro_profile;
         ShapeableImageView upcomingProfile = ViewBindings.findChildViewById(upcomingView, R.id.iv_astro_profile);
         if (upcomingProfile != null) {
            upcomingMissingId = R.id.live_video_grid_layout;
            VideoGridContainer upcomingGrid = ViewBindings.findChildViewById(upcomingView, R.id.live_video_grid_layout);
            if (upcomingGrid != null) {
               upcomingMissingId = R.id.tv_astro_name;
               TextView upcomingName = ViewBindings.findChildViewById(upcomingView, R.id.tv_astro_name);
               if (upcomingName != null) {
                  upcomingMissingId = R.id.tv_timer;
                  TextView upcomingTimer = ViewBindings.findChildViewById(upcomingView, R.id.tv_timer);
                  if (upcomingTimer != null) {
                     // The arguments must follow the LiveVideoBinding constructor's order: root,
                     // profile image, video grid, name, timer.
                     LiveVideoBinding upcomingBinding = new LiveVideoBinding((LinearLayout)upcomingView, upcomingProfile, upcomingGrid, upcomingName, upcomingTimer);
                     return new UpcomingSessionViewHolder(this, upcomingBinding);
                  }
               }
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(upcomingView.getResources().getResourceName(upcomingMissingId)));
      case 2:
         View seeAllView = inflater.inflate(R.layout.see_all_layout_design, parent, false);
         int seeAllMissingId = R.id.iv_astro_profile;
         ImageView seeAllIcon = ViewBindings.findChildViewById(seeAllView, R.id.iv_astro_profile);
         if (seeAllIcon != null) {
            seeAllMissingId = R.id.tv_astro_name;
            TextView seeAllName = ViewBindings.findChildViewById(seeAllView, R.id.tv_astro_name);
            if (seeAllName != null) {
               AstroItemBinding seeAllBinding = new AstroItemBinding((LinearLayout)seeAllView, seeAllIcon, seeAllName);
               return new SeeAllViewHolder(seeAllBinding);
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(seeAllView.getResources().getResourceName(seeAllMissingId)));
      default:
         // Reached only if getItemViewType returns a value outside 0 to 2.
         throw new IllegalArgumentException("Unknown view type");
      }
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      // Stops a recycled upcoming row's countdown, so it cannot keep updating a view that will
      // show another session or report a stale position on finish.
      if (holder instanceof UpcomingSessionViewHolder) {
         ((UpcomingSessionViewHolder)holder).cancelTimer();
      }

      super.onViewRecycled(holder);
   }

   public final void submitList(List items) {
      // The list is cleared and refilled in place, then every row is redrawn; bind on each
      // upcoming holder cancels that holder's previous timer before starting a new one.
      this.liveSessionList.clear();
      this.liveSessionList.addAll(items);
      this.notifyDataSetChanged();
   }
}

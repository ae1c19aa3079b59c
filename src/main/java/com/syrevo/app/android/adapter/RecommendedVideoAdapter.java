/*
 * Shows a list of video thumbnails and passes taps on them to a click listener as row positions.
 * onCreateViewHolder checks the row layout for its three child views, builds the binding by hand
 * and hands the listener to each VideoViewHolder. That holder invokes the listener when its
 * thumbnail is tapped. onBindViewHolder only loads the thumbnail image from the model's URL; the
 * card and play icon are not changed per row.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.VideoThumbnailBinding;
import com.syrevo.app.android.model.YoutubeVideoModel;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RecommendedVideoAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Stored as a Function1, so the listener type passed in must be one; each holder calls it with
     * its adapter position.
     */
    private final Function1 videoAdapterOnClick;
    private final ArrayList<YoutubeVideoModel> videoList;

    public RecommendedVideoAdapter(Context context, ArrayList<YoutubeVideoModel> arrayList, YoutubeVideoClickListener youtubeVideoClickListener) {
        this.context = context;
        this.videoList = arrayList;
        this.videoAdapterOnClick = youtubeVideoClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        ArrayList<YoutubeVideoModel> arrayList = this.videoList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList<YoutubeVideoModel> arrayList = this.videoList;
        YoutubeVideoModel youtubeVideoModel = arrayList != null ? arrayList.get(position) : null;
        ViewUtils.INSTANCE.loadImage(((VideoViewHolder) viewHolder).getThumbnail(), youtubeVideoModel.getUrl(), this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommended_video, viewGroup, false);
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.cv_thumbnail;
        CardView cvThumbnail = ViewBindings.findChildViewById(view, R.id.cv_thumbnail);
        if (cvThumbnail != null) {
            missingId = R.id.iv_play_video;
            ImageView ivPlayVideo = ViewBindings.findChildViewById(view, R.id.iv_play_video);
            if (ivPlayVideo != null) {
                missingId = R.id.iv_thumbnail;
                ImageView ivThumbnail = ViewBindings.findChildViewById(view, R.id.iv_thumbnail);
                if (ivThumbnail != null) {
                    // The root view must be a ConstraintLayout for this cast. Views are checked in
                    // the order card, play icon, thumbnail, and the first one missing is named in
                    // the exception.
                    VideoThumbnailBinding binding = new VideoThumbnailBinding((ConstraintLayout) view, cvThumbnail, ivPlayVideo, ivThumbnail);
                    return new VideoViewHolder(binding, this.videoAdapterOnClick);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

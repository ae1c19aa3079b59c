/*
 * Shows a list of DarshanImage pictures with no click handling. onCreateViewHolder inflates
 * item_gods_back and checks its cvProgress, ivGods and progressBar children into a
 * ProgressOverlayBinding. onBindViewHolder loads each item's image with Glide, and
 * GodsBackImageLoadListener hides the cvProgress overlay when the load ends.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ProgressOverlayBinding;
import com.syrevo.app.android.liveDarshan.models.DarshanImage;

import java.util.ArrayList;

public final class GodsBackAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on each bind; its size is the item count.
     */
    private final ArrayList<DarshanImage> list;

    public GodsBackAdapter(ArrayList<DarshanImage> arrayList) {
        this.list = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GodsBackViewHolder holder = (GodsBackViewHolder) viewHolder;
        DarshanImage item = this.list.get(position);
        ProgressOverlayBinding orderDetailsItemLayout = holder.getBinding();
        // Each bind starts a new Glide request on the recycled ImageView, and the listener hides
        // the overlay card when that request succeeds or fails.
        Glide.with(holder.getBinding().getRoot().getContext())
                .load(item.getImage()).listener(new GodsBackImageLoadListener(orderDetailsItemLayout)).into(orderDetailsItemLayout.ivGods);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The root is cast to RelativeLayout when the binding is built, so item_gods_back must
        // have one as its root.
        View layout = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gods_back, viewGroup, false);
        // missingId follows each lookup so the exception names the first child that was not found.
        int missingId = R.id.cvProgress;
        CardView cardView = (CardView) ViewBindings.findChildViewById(layout, R.id.cvProgress);
        if (cardView != null) {
            missingId = R.id.ivGods;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(layout, R.id.ivGods);
            if (imageView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progressBar);
                if (progressBar != null) {
                    ProgressOverlayBinding orderDetailsItemLayout = new ProgressOverlayBinding((RelativeLayout) layout, cardView, imageView, progressBar);
                    return new GodsBackViewHolder(orderDetailsItemLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }
}

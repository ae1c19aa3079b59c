/*
 * Shows a row of deity images as cards and highlights each item whose isSelected flag is set.
 * onCreateViewHolder builds a CardProgressBinding from item_gods, and onBindViewHolder colours the
 * card and loads the image through Glide with GodsImageLoadListener. A tap calls selectGod, which
 * redraws every row and passes the position to the IntCallback. The adapter reads the selection
 * flags but never sets them, so the highlight moves only when the callback's side updates them.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CardProgressBinding;
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel;
import com.syrevo.app.android.liveDarshan.utils.IntCallback;

import java.util.ArrayList;

public final class GodsAdapter extends RecyclerView.Adapter {
    private final IntCallback recyclerViewIntLive;
    /**
     * Read by position; each item's isSelected flag decides its card colour.
     */
    private final ArrayList<LiveDarshanResponseModel> list;

    public GodsAdapter(ArrayList<LiveDarshanResponseModel> arrayList, IntCallback intCallback) {
        this.list = arrayList;
        this.recyclerViewIntLive = intCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GodsViewHolder holder = (GodsViewHolder) viewHolder;
        LiveDarshanResponseModel dataItemDarshan = this.list.get(position);
        CardProgressBinding galleryMainItemLayout = holder.getBinding();
        int color;
        // Selected cards get dark_red_new and others get white; both cases set a colour because a
        // recycled card keeps its old one.
        if (dataItemDarshan.isSelected()) {
            color = ContextCompat.getColor(galleryMainItemLayout.getRoot().getContext(), R.color.dark_red_new);
        } else {
            color = ContextCompat.getColor(galleryMainItemLayout.getRoot().getContext(), R.color.white);
        }
        galleryMainItemLayout.cvMain.setCardBackgroundColor(color);
        Glide.with(holder.getBinding().getRoot().getContext())
                .load(dataItemDarshan.getImage()).listener(new GodsImageLoadListener(galleryMainItemLayout)).into(galleryMainItemLayout.ivGods);
        // The lambda captures the position from this bind, and it is refreshed when selectGod
        // causes every row to be rebound.
        galleryMainItemLayout.cvMain.setOnClickListener(v -> selectGod(this, position));
    }

    /**
     * notifyDataSetChanged only schedules a rebind, so selection flags the callback changes right
     * after are still seen when the cards redraw; the callback receives the tapped position.
     */
    public static void selectGod(GodsAdapter adapter, int i) {
        adapter.notifyDataSetChanged();
        adapter.recyclerViewIntLive.onValueSelected(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gods, parent, false);
        // The root of item_gods is itself the CardView, so it fills both the root slot and the
        // cvMain slot of the binding.
        CardView cardView = (CardView) layout;
        int missingId = R.id.ivGods;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(layout, R.id.ivGods);
        if (imageView != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progressBar);
            if (progressBar != null) {
                CardProgressBinding galleryMainItemLayout = new CardProgressBinding(cardView, cardView, imageView, progressBar);
                return new GodsViewHolder(galleryMainItemLayout);
            }
        }
        // Names the first child ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }
}

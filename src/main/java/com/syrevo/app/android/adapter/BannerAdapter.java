/*
 * Feeds banner images from a list of DataItem into a RecyclerView, one row per item.
 * onCreateViewHolder inflates the banner layout and checks that both image views exist, and
 * BannerViewHolder.bind reads the item and the two callbacks back through the static getters to
 * wire its clicks. The center image reports its position to the click callback, and the close icon
 * calls the dismiss callback with no arguments.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.BigBannerPopupDesignBinding;
import com.syrevo.app.android.model.DataItem;
import com.syrevo.app.android.utilities.DismissDialogAction;
import com.syrevo.app.android.utilities.SnapSelectionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerAdapter extends RecyclerView.Adapter {

    private final List<DataItem> list;
    private final Function1 onCenterClick;
    private final Function0 onCloseBanner;

    /**
     * SnapSelectionHandler and DismissDialogAction are stored as Function1 and Function0, so they
     * must implement those Kotlin function types for these assignments to compile.
     */
    public BannerAdapter(ArrayList arrayList, SnapSelectionHandler onDataItemClick, DismissDialogAction onCloseBanner) {
        this.list = arrayList;
        this.onCenterClick = onDataItemClick;
        this.onCloseBanner = onCloseBanner;
    }

    /**
     * These static getters let BannerViewHolder reach the adapter's private list and callbacks.
     */
    public static final List getList(BannerAdapter adapter) {
        return adapter.list;
    }

    public static final Function1 getOnCenterClick(BannerAdapter adapter) {
        return adapter.onCenterClick;
    }

    public static final Function0 getOnCloseBanner(BannerAdapter adapter) {
        return adapter.onCloseBanner;
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        int index = position;
        DataItem dataItemBigNew = (DataItem) this.list.get(index);
        // The holder gets only the position and looks the item up again in the adapter's list.
        viewHolder.bind(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.big_banner_popup_design, parent, false);
        // missingId follows the lookup in progress: it starts at ivCloseBanner and switches to
        // iv_pic before the second search, so if ivCloseBanner is found but iv_pic is not, the
        // exception names iv_pic.
        int missingId = R.id.ivCloseBanner;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivCloseBanner);
        if (imageView != null) {
            missingId = R.id.iv_pic;
            ImageView imageView1 = ViewBindings.findChildViewById(view, R.id.iv_pic);
            if (imageView1 != null) {
                return new BannerViewHolder(this, new BigBannerPopupDesignBinding((RelativeLayout)view,imageView,imageView1));
            }
        }

        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

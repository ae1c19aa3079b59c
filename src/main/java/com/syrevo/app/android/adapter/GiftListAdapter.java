/*
 * Shows a selectable list of GiftsModel.Data entries. onCreateViewHolder inflates
 * item_dakshina_review and wraps it in a GiftSelectViewHolder that carries the selection callback.
 * onBindViewHolder fills the name, price, image and check state from the list entry at that
 * position. The adapter keeps the list reference it was given, not a copy, so the row count and
 * each bind read the list's current contents. Taps are reported to the callback by position and
 * are not handled here.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.GiftItemBinding;
import com.syrevo.app.android.model.GiftsModel;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.GiftSelectionAction;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

public final class GiftListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<GiftsModel.Data> giftList;

    /**
     * The GiftSelectionAction given to the constructor is kept under this type and handed to every
     * holder created, which invokes it with the tapped row's position.
     */
    private final kotlin.jvm.functions.Function1 selectedGift;

    public GiftListAdapter( Context context, List giftList, GiftSelectionAction selectedGift) {

        this.context = context;
        this.giftList = giftList;
        this.selectedGift = selectedGift;
    }


    public int getItemCount() {
           return this.giftList.size();
       }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftSelectViewHolder holder = (GiftSelectViewHolder)viewHolder;
        holder.getTvGiftName().setText(this.giftList.get(position).getName());
        TextView priceView = holder.getTvGiftPrice();
        // The price text is the currency symbol, then the coin price, then "/-"; for example, a
        // symbol S with a price of 50 gives "S50/-".
        priceView.setText(AppUtils.getCurrencySymbol(this.context) + this.giftList.get(position).getPriceInCoins() + "/-");
        // A null or empty image URL falls back to the bundled ic_about drawable instead of going
        // to the URL loader.
        if (this.giftList.get(position).getImageUrl() != null && !this.giftList.get(position).getImageUrl().equals("")) {
            ViewUtils.loadImage(holder.getIvGift(), this.giftList.get(position).getImageUrl(), this.context);
        } else {
            ViewUtils.loadImageResource(holder.getIvGift(), R.drawable.ic_about, this.context);
        }

        // The check state is set from the entry's flag on every bind, so a recycled holder never
        // keeps the previous row's tick.
        holder.getClSelectGift().setChecked(this.giftList.get(position).isCheck());
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dakshina_review, parent, false);
        // Each lookup first stores the id it is about to find, so if a view is absent the
        // exception below names the first missing one; for example, a layout without iv_gift ends
        // with missingId holding iv_gift.
        int missingId = R.id.cb_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, missingId);
        if (checkBox != null) {
            missingId = R.id.iv_gift;
            ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (giftImage != null) {
                missingId = R.id.tv_gift_name;
                TextView giftName = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (giftName != null) {
                    missingId = R.id.tv_gift_price;
                    TextView giftPrice = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (giftPrice != null) {
                        GiftItemBinding binding = new GiftItemBinding((ConstraintLayout) rootView, checkBox, giftImage, giftName, giftPrice);
                        return new GiftSelectViewHolder(binding, this.selectedGift);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

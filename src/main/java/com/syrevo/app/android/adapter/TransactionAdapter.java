/*
 * Lists TransactionDetail entries using the live gift order row layout. onCreateViewHolder
 * inflates item_live_gift_order, requires its iv_gift and tv_gift_price views and wraps them in a
 * GiftOrderViewHolder. onBindViewHolder writes the paid coin amount after the payment symbol given
 * at construction and loads the gift image of the entry at that position.
 */
package com.syrevo.app.android.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LiveGiftOrderItemBinding;
import com.syrevo.app.android.model.TransactionDetail;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<TransactionDetail> data;

    private final String paymentSymbol;

    public TransactionAdapter( Context context,  List data,  String paymentSymbol) {

        this.context = context;
        this.data = data;
        this.paymentSymbol = paymentSymbol;
    }

    public int getItemCount() {

        // The list reference given to the constructor is kept, so the row count follows later
        // changes to that list.
        return this.data.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftOrderViewHolder holder = (GiftOrderViewHolder)viewHolder;
        TextView priceView = holder.getGiftPrice();
        int paidPriceInCoin = this.data.get(position).getPaidPriceInCoin();
        // The symbol and amount are joined with no separator; for example, "$" with 120 coins
        // gives "$120".
        priceView.setText(paymentSymbol + String.valueOf(paidPriceInCoin));
        ImageView giftImageView = holder.getGiftImage();
        String giftImage = this.data.get(position).getGiftImage();
        // A null image URL becomes an empty string, so loadImage always receives a non-null
        // string.
        if (giftImage == null) {
            giftImage = "";
        }

        // Image loading gets the application context obtained from the stored context, not the
        // stored context itself.
        Context appContext = this.context.getApplicationContext();
        ViewUtils.loadImage(giftImageView, giftImage, appContext);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_order, parent, false);
        // The exception below names whichever of iv_gift and tv_gift_price is found missing first,
        // because missingId is updated before each lookup.
        int missingId = R.id.iv_gift;
        ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
        if (giftImage != null) {
            missingId = R.id.tv_gift_price;
            TextView giftPrice = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (giftPrice != null) {
                LiveGiftOrderItemBinding binding = new LiveGiftOrderItemBinding((ConstraintLayout) rootView, giftImage, giftPrice);
                return new GiftOrderViewHolder(binding);
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemLiveGiftOrderBinding;
import com.syrevo.app.android.model.TransactionDetail;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

/**
 * Lists transactions as gift image plus price paid. The data list is held by reference, so changes
 * need a notify call.
 */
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

        return this.data.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftOrderViewHolder holder = (GiftOrderViewHolder)viewHolder;
        TextView priceView = holder.getGiftPrice();
        // Price text is the given symbol followed by the coin count, with no suffix. For example,
        // symbol S and 120 give "S120".
        int paidPriceInCoin = this.data.get(position).getPaidPriceInCoin();
        priceView.setText(paymentSymbol + String.valueOf(paidPriceInCoin));
        ImageView giftImageView = holder.getGiftImage();
        String giftImage = this.data.get(position).getGiftImage();
        // A null image URL becomes "", so the loader always receives a non-null string.
        if (giftImage == null) {
            giftImage = "";
        }

        Context appContext = this.context.getApplicationContext();
        ViewUtils.loadImage(giftImageView, giftImage, appContext);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveGiftOrderBinding binding = ItemLiveGiftOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GiftOrderViewHolder(binding);
    }
}

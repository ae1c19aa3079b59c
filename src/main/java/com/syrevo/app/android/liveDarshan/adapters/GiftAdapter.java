/*
 * Fills a RecyclerView with gift items in one of two layouts, chosen by the GiftType passed at
 * construction: COINS_GIFT gives coin cells (item_coin), and any other type gives thali cells
 * (item_thalis). getItemViewType maps that type to view type 1 or 0, onCreateViewHolder inflates
 * and checks the matching layout, and onBindViewHolder picks its branch by the binding's class. A
 * cell's price text reads "Free" only when priceInCoins is exactly 0; otherwise it is the payment
 * symbol and the price. Images load through Glide with a listener that hides the cell's spinner,
 * and taps go through GiftClickListener to the IntCallback with the item's position.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CoinPriceBinding;
import com.syrevo.app.android.databinding.ThaliItemBinding;
import com.syrevo.app.android.liveDarshan.models.DataItemLiveDarshan;
import com.syrevo.app.android.liveDarshan.utils.IntCallback;
import com.syrevo.app.android.liveDarshan.utils.GiftType;

import java.util.ArrayList;

public final class GiftAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter position of a tapped cell; both click handlers report to it.
     */
    private final IntCallback recyclerViewIntLive;
    /**
     * Backing list read by position; the adapter never edits it, so whoever changes it must notify
     * the adapter afterwards.
     */
    private final ArrayList<DataItemLiveDarshan> list;
    /**
     * Prefix put before each non-zero price, joined to it by one space.
     */
    private final String paymentSymbol;
    /**
     * Fixed for the adapter's lifetime, so every row has the same view type and layout.
     */
    private final GiftType selectedGiftLive;

    public GiftAdapter(ArrayList<DataItemLiveDarshan> arrayList, GiftType gift, IntCallback intCallback, String paymentSymbol) {
        this.list = arrayList;
        this.selectedGiftLive = gift;
        this.recyclerViewIntLive = intCallback;
        this.paymentSymbol = paymentSymbol;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String rupee;
        GiftViewHolder holder = (GiftViewHolder) viewHolder;
        DataItemLiveDarshan dataItemGift = this.list.get(position);
        // The binding's class tells which layout onCreateViewHolder built for this view type.
        if (holder.getBinding() instanceof ThaliItemBinding) {
            ThaliItemBinding binding = (ThaliItemBinding) holder.getBinding();
            Integer priceInCoins = dataItemGift.getPriceInCoins();
            // Only a price of exactly 0 shows "Free"; for example, symbol "Rs" with price 25 shows
            // "Rs 25".
            if (priceInCoins == null || priceInCoins.intValue() != 0) {
                rupee = this.paymentSymbol + " " + dataItemGift.getPriceInCoins();
            } else {
                rupee = "Free";
            }
            binding.tvPrice.setText(rupee);
            // Thali gifts show a Lottie animation loaded from the item URL. The background marks
            // the selected item, so the highlight moves only when the rows are rebound after the
            // selection flags change.
            if (this.selectedGiftLive == GiftType.THALI_GIFT) {
                Drawable background = dataItemGift.isSelected()
                        ? ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.active_button)
                        : ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.inactive_button);
                binding.ivThaliOne.setBackground(background);
                binding.ivThaliOne.setAnimationFromUrl(dataItemGift.getImageUrl());
                binding.ivGods.setVisibility(View.GONE);
                binding.ivThaliOne.setVisibility(View.VISIBLE);
                // No Glide load runs in this branch, so the spinner is hidden right away rather
                // than by a listener.
                binding.progressBar.setVisibility(View.GONE);
                binding.tvTitle.setText(dataItemGift.getName());
            } else {
                binding.tvTitle.setText(dataItemGift.getName());
                binding.ivGods.setVisibility(View.VISIBLE);
                binding.ivThaliOne.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                Glide.with(((ThaliItemBinding) holder.getBinding()).getRoot().getContext())
                        .load(dataItemGift.getImageUrl()).listener(new ThaliImageLoadListener(binding)).into(binding.ivGods);
            }
            // This is view type 0, so taps go to handleThaliClick with the position bound here.
            binding.cvMain.setOnClickListener(new GiftClickListener(this, position, 0));
        } else if (holder.getBinding() instanceof CoinPriceBinding) {
            CoinPriceBinding binding2 = (CoinPriceBinding) holder.getBinding();
            Integer priceInCoins2 = dataItemGift.getPriceInCoins();
            if (priceInCoins2 == null || priceInCoins2.intValue() != 0) {
                rupee = this.paymentSymbol + " " + dataItemGift.getPriceInCoins();
            } else {
                rupee = "Free";
            }
            binding2.tvPrice.setText(rupee);
            ImageView moneyImg;
            // Prices up to 5 use the cvMain card with icCoin, and higher prices use the cvMoney
            // layout with icCoin2; for example, 5 shows cvMain and 6 shows cvMoney. Both
            // visibilities are set every time because a recycled view keeps the state from its
            // previous item.
            if (dataItemGift.getPriceInCoins() <= 5) {
                binding2.cvMain.setVisibility(View.VISIBLE);
                binding2.cvMoney.setVisibility(View.GONE);
                moneyImg = binding2.icCoin;
            } else {
                binding2.cvMoney.setVisibility(View.VISIBLE);
                binding2.cvMain.setVisibility(View.GONE);
                moneyImg = binding2.icCoin2;
            }
            // The image goes into whichever coin view was chosen above, and CoinImageLoadListener
            // hides the spinner when the load ends.
            Glide.with(((CoinPriceBinding) holder.getBinding()).getRoot().getContext())
                    .load(dataItemGift.getImageUrl()).listener(new CoinImageLoadListener(binding2)).into(moneyImg);
            // The click listener sits on the chosen image view, not on the card, and routes to
            // handleCoinClick.
            moneyImg.setOnClickListener(new GiftClickListener(this, position, 1));
        }
    }

    /**
     * Disables the tapped view for 1000 ms so quick repeat taps are dropped, then reports the
     * position to the callback; the re-enable runs later from the view's message queue.
     */
    public static void handleThaliClick(GiftAdapter giftAdapter, int position, View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
        giftAdapter.recyclerViewIntLive.onValueSelected(position);
    }

    /**
     * Same steps as handleThaliClick: the view is disabled for 1000 ms, then the position goes to
     * the same callback.
     */
    public static void handleCoinClick(GiftAdapter adapter, int position, View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
        adapter.recyclerViewIntLive.onValueSelected(position);
    }

    /**
     * Inflates the layout for the view type and looks up each required child by ID in turn.
     * missingId always holds the ID being checked, so the NullPointerException thrown at the end
     * names the first child that was absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout;
        int missingId;
        // View type 0 is the thali layout; any other value, including the 1 from getItemViewType,
        // is the coin layout.
        switch (viewType) {
            case 0:
                layout = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thalis, parent, false);
                missingId = R.id.cvMain;
                CardView cardView = (CardView) ViewBindings.findChildViewById(layout, R.id.cvMain);
                if (cardView != null) {
                    missingId = R.id.ivGods;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(layout, R.id.ivGods);
                    if (imageView != null) {
                        missingId = R.id.ivThaliOne;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(layout, R.id.ivThaliOne);
                        if (lottieAnimationView != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progressBar);
                            if (progressBar != null) {
                                missingId = R.id.tvPrice;
                                TextView textView = (TextView) ViewBindings.findChildViewById(layout, R.id.tvPrice);
                                if (textView != null) {
                                    missingId = R.id.tvTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(layout, R.id.tvTitle);
                                    if (textView2 != null) {
                                        // The inflated root is cast to LinearLayout, so the item
                                        // layout's root must be one.
                                        ThaliItemBinding thaliItemBinding = new ThaliItemBinding((LinearLayout) layout, cardView, imageView, lottieAnimationView, progressBar, textView, textView2);
                                        return new GiftViewHolder(thaliItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                layout = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin, parent, false);
                missingId = R.id.cvMain;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(layout, R.id.cvMain);
                if (cardView2 != null) {
                    missingId = R.id.cvMoney;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(layout, R.id.cvMoney);
                    if (relativeLayout != null) {
                        missingId = R.id.icCoin;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(layout, R.id.icCoin);
                        if (imageView2 != null) {
                            missingId = R.id.icCoin2;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(layout, R.id.icCoin2);
                            if (imageView3 != null) {
                                missingId = R.id.progressBar;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progressBar);
                                if (progressBar2 != null) {
                                    missingId = R.id.tvPrice;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(layout, R.id.tvPrice);
                                    if (textView3 != null) {
                                        CoinPriceBinding coinPriceBinding = new CoinPriceBinding((LinearLayout) layout, cardView2, relativeLayout, imageView2, imageView3, progressBar2, textView3);
                                        return new GiftViewHolder(coinPriceBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        // The size is read from the shared list on every call.
        return this.list.size();
    }

    /**
     * Maps COINS_GIFT to 1 and every other GiftType to 0; the position is ignored.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.selectedGiftLive) {
            case COINS_GIFT:
                return 1;
            default:
                return 0;
        }
    }
}

package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.OnlinePujaActivity;
import com.syrevo.app.android.activities.PujaItemClickListener;
import com.syrevo.app.android.databinding.PujaItemBinding;
import com.syrevo.app.android.roomDatabase.OnlinePuja;
import com.syrevo.app.android.utilities.ViewUtils2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Binds OnlinePuja entries into card rows. The list is held by reference, not copied, so the
 * caller must notify the adapter after changing it.
 */
public final class PujaAdapter extends RecyclerView.Adapter {

    private final Context context;

    private final List<OnlinePuja> pujasList;
    private final Function1 positionClicked;

    public PujaAdapter(OnlinePujaActivity context, PujaItemClickListener positionClicked, List pujasList) {
        this.context = context;
        this.positionClicked = positionClicked;
        this.pujasList = pujasList;
    }

    @Override
    public int getItemCount() {
        return pujasList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PujaViewHolder.
        PujaViewHolder holder = (PujaViewHolder) viewHolder;
        OnlinePuja puja = pujasList.get(position);

        // Accessing properties of OnlinePuja
        holder.getTvName().setText(puja.getName());
        ViewUtils2.loadBannerImage(holder.getIvBanner(), puja.getImageOfPuja(), context);
        holder.getTvPrice().setText(puja.getPrice());
        TextView pujaDescriptionTv = holder.getPujaDescriptionTv();
        String description = kotlin.text.n.n0(String.valueOf(puja.getDescription())).toString();
        pujaDescriptionTv.setText(description);
        // The three-line limit is applied before the queued task, so the task already sees it in
        // place.
        pujaDescriptionTv.setMaxLines(3);
        // View.post runs the task later on the UI thread, after this bind has returned.
        pujaDescriptionTv.post(new com.sendbird.android.internal.network.ws.g(2, pujaDescriptionTv, description));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = androidx.constraintlayout.motion.widget.d.f(parent, R.layout.online_puja_design_layout, parent, false);
        // id is updated before each lookup, so when a lookup comes back null the exception names
        // exactly that view.
        int id = R.id.book_now_button;
        RelativeLayout bookNowButton = (RelativeLayout) com.google.common.util.concurrent.o.f(R.id.book_now_button, view);
        if (bookNowButton != null) {
            id = R.id.deduct_price_text;
            TextView deductPriceText = (TextView) com.google.common.util.concurrent.o.f(R.id.deduct_price_text, view);
            if (deductPriceText != null) {
                // The inflated root is itself the card. It is passed twice to the binding, once as
                // the root and once as the card field.
                MaterialCardView cardView = (MaterialCardView) view;
                id = R.id.price_tv;
                TextView priceTv = (TextView) com.google.common.util.concurrent.o.f(R.id.price_tv, view);
                if (priceTv != null) {
                    id = R.id.puja_description_tv;
                    TextView pujaDescriptionTv = (TextView) com.google.common.util.concurrent.o.f(R.id.puja_description_tv, view);
                    if (pujaDescriptionTv != null) {
                        id = R.id.puja_name_tv;
                        TextView pujaNameTv = (TextView) com.google.common.util.concurrent.o.f(R.id.puja_name_tv, view);
                        if (pujaNameTv != null) {
                            id = R.id.puja_siv;
                            ShapeableImageView pujaSiv = (ShapeableImageView) com.google.common.util.concurrent.o.f(R.id.puja_siv, view);
                            if (pujaSiv != null) {
                                id = R.id.tvBookNow;
                                TextView tvBookNow = (TextView) com.google.common.util.concurrent.o.f(R.id.tvBookNow, view);
                                if (tvBookNow != null) {
                                    PujaItemBinding binding =
                                            new PujaItemBinding(cardView, bookNowButton,
                                                    deductPriceText, cardView, priceTv, pujaDescriptionTv,
                                                    pujaNameTv, pujaSiv, tvBookNow);


                                    return new PujaViewHolder(this, binding, positionClicked);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if price_tv is absent, id still holds R.id.price_tv and the message ends
        // with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

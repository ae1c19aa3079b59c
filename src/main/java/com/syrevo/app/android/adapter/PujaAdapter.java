/*
 * Shows online pujas as cards with a name, banner image, price and a description limited to three
 * lines. onCreateViewHolder inflates the card and builds its binding by hand. onBindViewHolder
 * fills the card for a position and posts a check that runs once the text has been laid out and
 * shortens long descriptions so they end in "See More". PujaViewHolder receives the item click
 * listener.
 */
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
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;

public final class PujaAdapter extends RecyclerView.Adapter {

    private final Context context;

    private final List<OnlinePuja> pujasList;
    /**
     * The PujaItemClickListener from the constructor, kept as a Function1 and passed to each
     * PujaViewHolder.
     */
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
        PujaViewHolder holder = (PujaViewHolder) viewHolder;
        OnlinePuja puja = pujasList.get(position);

        // Accessing properties of OnlinePuja
        holder.getTvName().setText(puja.getName());
        // A null image URL is replaced with an empty string before loading.
        ViewUtils.loadImage(holder.getIvBanner(), puja.getImage_of_puja() == null ? "" : puja.getImage_of_puja(), context);
        holder.getTvPrice().setText(puja.getPrice());
        TextView pujaDescriptionTv = holder.getPujaDescriptionTv();
        // String.valueOf turns a null description into the text "null"; the result is then
        // stripped of leading and trailing whitespace.
        String description = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(puja.getDescription())).toString();
        pujaDescriptionTv.setText(description);
        pujaDescriptionTv.setMaxLines(3);
        // Deferred with post because getLayout can be null until the view has been laid out; the
        // same trimmed string is passed, so the layout's character offsets index into it
        // correctly.
        pujaDescriptionTv.post(() -> showSeeMore(pujaDescriptionTv, description));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_puja_design_layout, parent, false);
        // id always holds the view being looked up next, so if a lookup returns null the exception
        // below reports that view's resource name.
        int id = R.id.book_now_button;
        RelativeLayout bookNowButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.book_now_button);
        if (bookNowButton != null) {
            id = R.id.deduct_price_text;
            TextView deductPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.deduct_price_text);
            if (deductPriceText != null) {
                // The inflated root is itself the card and fills both the root slot and the card
                // slot of the binding.
                MaterialCardView cardView = (MaterialCardView) view;
                id = R.id.price_tv;
                TextView priceTv = (TextView) ViewBindings.findChildViewById(view, R.id.price_tv);
                if (priceTv != null) {
                    id = R.id.puja_description_tv;
                    TextView pujaDescriptionTv = (TextView) ViewBindings.findChildViewById(view, R.id.puja_description_tv);
                    if (pujaDescriptionTv != null) {
                        id = R.id.puja_name_tv;
                        TextView pujaNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.puja_name_tv);
                        if (pujaNameTv != null) {
                            id = R.id.puja_siv;
                            ShapeableImageView pujaSiv = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.puja_siv);
                            if (pujaSiv != null) {
                                id = R.id.tvBookNow;
                                TextView tvBookNow = (TextView) ViewBindings.findChildViewById(view, R.id.tvBookNow);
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
        // Reached only when a required child is missing; for example, a layout without price_tv
        // reaches this line with id equal to R.id.price_tv.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Text longer than three lines is cut nine characters before the end of the third line and
     * ends in a blue "... See More".
     */
    static void showSeeMore(TextView textView, String text) {
        // Returns without change when the view has no layout yet or shows three lines or fewer.
        android.text.Layout layout = textView.getLayout();
        if (layout != null && layout.getLineCount() > 3) {
            // getLineEnd(2) is the end offset of the third line; if it is 120, the cut falls at
            // 111 and the 12-character suffix makes 123 characters. max keeps a very short third
            // line from producing a negative index.
            int lineEnd = Math.max(0, layout.getLineEnd(2) - 9);
            String formattedText = text.substring(0, lineEnd) + "... See More";
            android.text.SpannableString spannable = new android.text.SpannableString(formattedText);
            // Colours the last nine characters, " See More" with its leading space, opaque blue;
            // the three dots keep the normal text colour.
            spannable.setSpan(new android.text.style.ForegroundColorSpan(0xFF0000FF), formattedText.length() - 9,
                    formattedText.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
    }
}

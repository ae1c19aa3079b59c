/*
 * Shows testimonials as rows with a name and message, alternating two background and text-colour
 * styles by position. onCreateViewHolder inflates the row and builds its binding by hand, and
 * fails with the name of the first missing child view. Each TestimonialViewHolder reports clicks
 * to the callback given to the constructor.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.TestimonialRowBinding;
import com.syrevo.app.android.model.TestimonialModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TestimonialAdapter extends RecyclerView.Adapter {
    /**
     * Needed by ContextCompat.getColor to resolve the text colours in onBindViewHolder.
     */
    private final Context context;
    private final Function1 testimonialAdapterOnClick;
    private final ArrayList<TestimonialModel> testimonialList;

    public TestimonialAdapter(Context context, ArrayList testimonialList, Function1 testimonialAdapterOnClick) {
        this.context = context;
        this.testimonialList = testimonialList;
        this.testimonialAdapterOnClick = testimonialAdapterOnClick;
    }

    public int getItemCount() {
        return testimonialList.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, int position) {

        TestimonialViewHolder holder = (TestimonialViewHolder) holderTemp;

        TestimonialModel data = testimonialList.get(position);

        holder.getTvName().setText(data.getName());
        holder.getTvMessage().setText(data.getMessage());
        // Even positions use style one and odd positions style two; position 3, for instance, gets
        // background_testimonial_two and testimonialTextColor2. The name and message always share
        // a colour.
        if (position % 2 == 0) {
            holder.getClItem().setBackgroundResource(R.drawable.background_testimonial_one);
            holder.getTvName().setTextColor(ContextCompat.getColor(context, R.color.testimonialTextColor));
            holder.getTvMessage().setTextColor(ContextCompat.getColor(context, R.color.testimonialTextColor));
        } else {
            holder.getClItem().setBackgroundResource(R.drawable.background_testimonial_two);
            holder.getTvName().setTextColor(ContextCompat.getColor(context, R.color.testimonialTextColor2));
            holder.getTvMessage().setTextColor(ContextCompat.getColor(context, R.color.testimonialTextColor2));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testimonial, parent, false);
        // The inflated root is the ConstraintLayout and fills both the root slot and the clItem
        // slot of the binding, which makes the whole row the holder's click target.
        ConstraintLayout root = (ConstraintLayout) itemView;
        // i holds the id being looked up, so when a lookup returns null the exception names that
        // view, for example tv_name if only that view is absent.
        int i = R.id.rating_bar;
        AppCompatRatingBar bar = ViewBindings.findChildViewById(itemView, R.id.rating_bar);
        if (bar != null) {
            i = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(itemView, R.id.tv_message);
            if (tvMessage != null) {
                i = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(itemView, R.id.tv_name);
                if (tvName != null) {
                    TestimonialRowBinding itemBinding = new TestimonialRowBinding(root, root, bar, tvMessage, tvName);
                    return new TestimonialViewHolder(itemBinding, testimonialAdapterOnClick);
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

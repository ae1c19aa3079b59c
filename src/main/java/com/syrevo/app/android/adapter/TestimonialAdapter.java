package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ItemTestimonialBinding;
import com.syrevo.app.android.model.TestimonialModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Testimonial cards with alternating styles. The list is shared with the caller, not copied.
 */
public final class TestimonialAdapter extends RecyclerView.Adapter {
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
        // Even positions get the first background and colour, odd positions the second. For
        // example, position 3 uses background_testimonial_two. Every bind sets all three values,
        // because a recycled row would otherwise keep the other style.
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
        ItemTestimonialBinding itemBinding = ItemTestimonialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TestimonialViewHolder(itemBinding, testimonialAdapterOnClick);
    }
}

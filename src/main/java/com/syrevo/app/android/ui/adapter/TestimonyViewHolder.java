/*
 * Hosts the nested RecyclerView of testimonies. Each setTestimonies call installs a new
 * TestimonialAdapter over the given list, replacing whichever adapter was set before.
 */
package com.syrevo.app.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.TestimonyBinding;

import java.util.ArrayList;

public final class TestimonyViewHolder extends RecyclerView.ViewHolder {
    private final TestimonyBinding itemTestimonyBinding;

    public TestimonyViewHolder(TestimonyBinding itemTestimonyBinding) {
        // The row's root view comes from the binding's getRootView.
        super(itemTestimonyBinding.getRootView());
        this.itemTestimonyBinding = itemTestimonyBinding;
    }

    public final void setTestimonies(ArrayList testimonies) {
        TestimonialAdapter testimonialAdapter = new TestimonialAdapter(testimonies);
        itemTestimonyBinding.testimonyRv.setAdapter(testimonialAdapter);
    }
}

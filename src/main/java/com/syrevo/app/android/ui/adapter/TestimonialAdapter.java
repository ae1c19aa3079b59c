/*
 * Shows a list of testimonials in a RecyclerView. onCreateViewHolder inflates the testimonial row
 * and builds its TestimonialItemBinding by looking up each required child view by hand, failing at
 * once if one is absent. onBindViewHolder hands the entry at the same position to a
 * TestimonialViewHolder.
 */
package com.syrevo.app.android.ui.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.TestimonialItemBinding;
import com.syrevo.app.android.roomDatabase.TestimonialModelsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class TestimonialAdapter extends RecyclerView.Adapter {
   /**
    * Held as passed in, not copied; getItemCount and onBindViewHolder both read it directly.
    */
   private final ArrayList<TestimonialModelsData> testimonialList;

   public TestimonialAdapter(ArrayList<TestimonialModelsData> testimonialList) {
      this.testimonialList = testimonialList;
   }

   @Override
   public int getItemCount() {
      return this.testimonialList.size();
   }

   /**
    * The cast holds because onCreateViewHolder returns only TestimonialViewHolder, and the
    * position stays within the list because the row count comes from the same list.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TestimonialViewHolder)holder).bind(this.testimonialList.get(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testimonial_new, parent, false);
      // missingId is updated just before each lookup, so the exception names the first absent
      // view. For example, if the profile image is missing, the walk stops at
      // item_testimonial_profile_iv and the message reports that resource name.
      int missingId = R.id.item_testimonial_mcv;
      ConstraintLayout card = ViewBindings.findChildViewById(view, R.id.item_testimonial_mcv);
      if (card != null) {
         missingId = R.id.item_testimonial_profile_iv;
         CircleImageView profileImage = ViewBindings.findChildViewById(view, R.id.item_testimonial_profile_iv);
         if (profileImage != null) {
            missingId = R.id.item_testimony_location_mtv;
            MaterialTextView locationText = ViewBindings.findChildViewById(view, R.id.item_testimony_location_mtv);
            if (locationText != null) {
               missingId = R.id.item_testimony_mtv;
               MaterialTextView testimonyText = ViewBindings.findChildViewById(view, R.id.item_testimony_mtv);
               if (testimonyText != null) {
                  missingId = R.id.item_testimony_name_gd;
                  // The guideline is looked up like any other child because the binding
                  // constructor requires it.
                  Guideline nameGuideline = ViewBindings.findChildViewById(view, R.id.item_testimony_name_gd);
                  if (nameGuideline != null) {
                     missingId = R.id.item_testimony_profile_name_mtv;
                     MaterialTextView profileName = ViewBindings.findChildViewById(view, R.id.item_testimony_profile_name_mtv);
                     if (profileName != null) {
                        missingId = R.id.testimony_rating;
                        RatingBar rating = ViewBindings.findChildViewById(view, R.id.testimony_rating);
                        if (rating != null) {
                           // The arguments must follow the binding constructor's order: root,
                           // card, profile image, location, testimony, guideline, profile name,
                           // rating.
                           TestimonialItemBinding binding = new TestimonialItemBinding((ConstraintLayout)view, card, profileImage, locationText, testimonyText, nameGuideline, profileName, rating);
                           return new TestimonialViewHolder(binding);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the seven lookups returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}

package com.syrevo.app.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.google.common.util.concurrent.o;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.TestimonialItemBinding;
import com.syrevo.app.android.roomDatabase.TestimonialModelsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Has one view type, so every holder it binds is a TestimonialViewHolder.
 */
public final class TestimonialAdapter extends RecyclerView.Adapter {
   private final ArrayList<TestimonialModelsData> testimonialList;

   public TestimonialAdapter(ArrayList<TestimonialModelsData> testimonialList) {
      // The list is kept by reference, not copied; caller changes show only after the adapter is
      // notified.
      this.testimonialList = testimonialList;
   }

   @Override
   public int getItemCount() {
      return this.testimonialList.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TestimonialViewHolder)holder).bind(this.testimonialList.get(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = androidx.constraintlayout.motion.widget.d.f(parent, R.layout.item_testimonial_new, parent, false);
      // Updated before each check, so the exception names the first required view that is absent
      // and later ids are not looked up.
      int missingId = R.id.item_testimonial_mcv;
      ConstraintLayout card = (ConstraintLayout)o.f(R.id.item_testimonial_mcv, view);
      if (card != null) {
         missingId = R.id.item_testimonial_profile_iv;
         CircleImageView profileImage = (CircleImageView)o.f(R.id.item_testimonial_profile_iv, view);
         if (profileImage != null) {
            missingId = R.id.item_testimony_location_mtv;
            MaterialTextView locationText = (MaterialTextView)o.f(R.id.item_testimony_location_mtv, view);
            if (locationText != null) {
               missingId = R.id.item_testimony_mtv;
               MaterialTextView testimonyText = (MaterialTextView)o.f(R.id.item_testimony_mtv, view);
               if (testimonyText != null) {
                  missingId = R.id.item_testimony_name_gd;
                  Guideline nameGuideline = (Guideline)o.f(R.id.item_testimony_name_gd, view);
                  if (nameGuideline != null) {
                     missingId = R.id.item_testimony_profile_name_mtv;
                     MaterialTextView profileName = (MaterialTextView)o.f(R.id.item_testimony_profile_name_mtv, view);
                     if (profileName != null) {
                        missingId = R.id.testimony_rating;
                        RatingBar rating = (RatingBar)o.f(R.id.testimony_rating, view);
                        if (rating != null) {
                           // The layout root must be a ConstraintLayout, or this cast throws
                           // ClassCastException.
                           TestimonialItemBinding binding = new TestimonialItemBinding((ConstraintLayout)view, card, profileImage, locationText, testimonyText, nameGuideline, profileName, rating);
                           return new TestimonialViewHolder(binding);
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}

/*
 * Draws the see-all tile at the end of the live session list. Each bind sets the tile's label and
 * icon from resources, and a tap opens AllLivesActivity through a RowClickListener of type 0.
 */
package com.syrevo.app.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.AllLivesActivity;
import com.syrevo.app.android.databinding.AstroItemBinding;

public final class SeeAllViewHolder extends RecyclerView.ViewHolder {
   private final AstroItemBinding binding;

   public SeeAllViewHolder(AstroItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   /**
    * Static so that RowClickListener can call it on the holder it was given; the activity is
    * started from the row view's context.
    */
   public static void openAllLives(SeeAllViewHolder holder) {
      Context context = holder.binding.getRoot().getContext();
      context.startActivity(new Intent(context, AllLivesActivity.class));
   }

   public final void bind() {
      Context context = this.binding.getRoot().getContext();
      String seeAll = context.getString(R.string.see_all);
      this.binding.tvAstroName.setText(seeAll);
      Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_all_live);
      this.binding.ivAstroProfile.setImageDrawable(icon);
      // Reattached on every bind; type 0 makes RowClickListener call openAllLives on this holder.
      this.binding.getRoot().setOnClickListener(new RowClickListener(this, 0));
   }
}

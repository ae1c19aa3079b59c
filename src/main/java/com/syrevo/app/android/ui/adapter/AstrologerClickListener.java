/*
 * Handles a tap on a consult row by passing the bound astrologer to one of the ConsultAdapter's
 * callbacks, then reporting the row's current adapter position to its position callback.
 */
package com.syrevo.app.android.ui.adapter;

import android.view.View;

import com.syrevo.app.android.model.AstrologerData;

// Shared click listener; action 0 handles the order click, any other value the item click.
public final class AstrologerClickListener implements View.OnClickListener {
   public final int action;
   public final ConsultViewHolder holder;
   public final ConsultAdapter adapter;
   public final AstrologerData astrologer;

   public AstrologerClickListener(ConsultViewHolder holder, ConsultAdapter adapter, AstrologerData astrologer, int action) {
      this.action = action;
      this.holder = holder;
      this.adapter = adapter;
      this.astrologer = astrologer;
   }

   @Override
   public final void onClick(View view) {
      ConsultAdapter adapter;
      switch(this.action) {
      case 0:
         // A negative position means the holder is not currently bound to an adapter item
         // (RecyclerView reports NO_POSITION, -1, for example during removal), so the tap is
         // ignored.
         if (this.holder.getBindingAdapterPosition() >= 0) {
            adapter = this.adapter;
            ConsultAdapter.getOrderClick(adapter).invoke(this.astrologer);
            // The position is read again rather than cached, and it is reported only after the
            // astrologer callback has run.
            ConsultAdapter.getPositionClicked(adapter).invoke(this.holder.getBindingAdapterPosition());
         }
         break;
      default:
         if (this.holder.getBindingAdapterPosition() >= 0) {
            adapter = this.adapter;
            ConsultAdapter.getItemClick(adapter).invoke(this.astrologer);
            ConsultAdapter.getPositionClicked(adapter).invoke(this.holder.getBindingAdapterPosition());
         }
      }

   }
}

/*
 * Stores the chosen spinner item's toString text as the fragment's call-order reason; clearing the
 * selection leaves the stored reason unchanged.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
   final LiveChatFragment fragment;

   public SpinnerItemListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      this.fragment.setReasonCallOrder(parent.getItemAtPosition(position).toString());
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}

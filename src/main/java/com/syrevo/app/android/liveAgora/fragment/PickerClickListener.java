/*
 * Opens a date or time picker for the fragment, depending on a fixed index. Index 0 shows a date
 * picker starting at today, and any other index shows a 12-hour time picker starting at the
 * current time. Both use the CustomDatePicker style, size their window to wrap content, and hand
 * the chosen value to a listener built with the fragment and 1.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syrevo.app.android.DateSetListener;
import com.syrevo.app.android.R;
import com.syrevo.app.android.TimeSetListener;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
   public final int action;
   public final Context context;
   public final LiveChatFragment fragment;

   public PickerClickListener(Context context, LiveChatFragment fragment, int action) {
      this.action = action;
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         Calendar calendar = Calendar.getInstance();
         Context dialogContext = this.context;
         // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
         DatePickerDialog datePickerDialog = new DatePickerDialog(dialogContext, R.style.CustomDatePicker, new DateSetListener(this.fragment, 1), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
         // Using the current time as the maximum keeps future dates out of reach.
         datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
         datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         datePickerDialog.show();
         break;
      }
      default: {
         Calendar calendar = Calendar.getInstance();
         Context dialogContext = this.context;
         // The final false selects 12-hour display rather than 24-hour.
         TimePickerDialog timePickerDialog = new TimePickerDialog(dialogContext, R.style.CustomDatePicker, new TimeSetListener(this.fragment, 1), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
         timePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         timePickerDialog.show();
      }
      }

   }
}

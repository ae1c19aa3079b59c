/*
 * Formats today's date in the device's default locale: getMonthDayLD gives the two-digit day of
 * month, e.g. "05", and getWeekDayLD gives the full weekday name.
 */
package com.syrevo.app.android.liveDarshan.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LiveDarshanResponseModelKt {
   public static final String getMonthDayLD() {
      return (new SimpleDateFormat("dd", Locale.getDefault())).format(new Date());
   }

   public static final String getWeekDayLD() {
      return (new SimpleDateFormat("EEEE", Locale.getDefault())).format(new Date());
   }
}

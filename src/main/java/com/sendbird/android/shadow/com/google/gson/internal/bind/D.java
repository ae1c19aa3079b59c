/*
 * Serializes a Calendar as a JSON object of six integer members and rebuilds a GregorianCalendar
 * from one. Writing emits the members in a fixed order. Reading accepts them in any order, keeps
 * the last value for a repeated name, and leaves any missing member at 0.
 */
package com.sendbird.android.shadow.com.google.gson.internal.bind;

import com.sendbird.android.shadow.com.google.gson.TypeAdapter;
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;
import com.sendbird.android.shadow.com.google.gson.stream.JsonToken;
import com.sendbird.android.shadow.com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class D extends TypeAdapter {
   private static final String YEAR = "year";
   private static final String DAY_OF_MONTH = "dayOfMonth";
   private static final String HOUR_OF_DAY = "hourOfDay";
   private static final String SECOND = "second";
   private static final String MONTH = "month";
   private static final String MINUTE = "minute";

   @Override
   public Object read(JsonReader reader) throws IOException {
      // When j0() reports JsonToken.NULL, g0() takes that token and the result is null.
      if (reader.j0() == JsonToken.NULL) {
         reader.g0();
         return null;
      } else {
         reader.beginObject();
         int year = 0;
         int month = 0;
         int dayOfMonth = 0;
         int hourOfDay = 0;
         int minute = 0;
         int second = 0;

         while(reader.j0() != JsonToken.END_OBJECT) {
            String name = reader.nextName();
            // The value is read as an int before its name is checked, so every member, known or
            // not, must hold an integer; unknown names are read and ignored.
            int value = reader.nextInt();
            if ("year".equals(name)) {
               year = value;
            } else if ("month".equals(name)) {
               month = value;
            } else if ("dayOfMonth".equals(name)) {
               dayOfMonth = value;
            } else if ("hourOfDay".equals(name)) {
               hourOfDay = value;
            } else if ("minute".equals(name)) {
               minute = value;
            } else if ("second".equals(name)) {
               second = value;
            }
         }

         reader.endObject();
         // The values reach the GregorianCalendar constructor as read, so month is zero-based: a
         // month of 0 means January.
         return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      Calendar calendar = (Calendar) value;
      // A null calendar goes to writer.E(), and no object is opened.
      if (calendar == null) {
         writer.E();
      } else {
         writer.beginObject();
         writer.q("year");
         // Each value comes from calendar.get with the field index beside its key, using the names
         // that read accepts, so written output reads back into the same fields.
         writer.i0(calendar.get(1));
         writer.q("month");
         writer.i0(calendar.get(2));
         writer.q("dayOfMonth");
         writer.i0(calendar.get(5));
         writer.q("hourOfDay");
         writer.i0(calendar.get(11));
         writer.q("minute");
         writer.i0(calendar.get(12));
         writer.q("second");
         writer.i0(calendar.get(13));
         writer.endObject();
      }
   }
}

/*
 * Lists the three reply modes, each paired with the lowercase, underscore-separated string that
 * getValue returns.
 */
package com.sendbird.android.message;

public enum ReplyType {
   NONE("none"),
   ALL("all"),
   ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

   public static final ReplyTypeCompanion Companion = new ReplyTypeCompanion();
   private final String value;

   private ReplyType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}

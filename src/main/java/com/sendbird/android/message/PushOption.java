/*
 * Lists the two push options, DEFAULT and SUPPRESS, each carrying the lowercase string that
 * getValue returns.
 */
package com.sendbird.android.message;

public enum PushOption {
   DEFAULT("default"),
   SUPPRESS("suppress");

   public static final PushOptionCompanion Companion = new PushOptionCompanion();
   private final String value;

   private PushOption(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}

/*
 * Lists the two operation kinds, ADD and DELETE, each carrying the uppercase string that getValue
 * returns.
 */
package com.sendbird.android.message;

public enum OperationType {
   ADD("ADD"),
   DELETE("DELETE");

   public static final OperationTypeCompanion Companion = new OperationTypeCompanion();
   private final String value;

   private OperationType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}

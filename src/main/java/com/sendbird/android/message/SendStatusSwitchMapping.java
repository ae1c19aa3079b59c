/*
 * Holds one int per SendStatus constant, indexed by ordinal and filled once when the class loads.
 */
package com.sendbird.android.message;

public abstract class SendStatusSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SendStatus.values().length];
      // Only NONE gets 1; every other slot stays 0.
      mapping[SendStatus.NONE.ordinal()] = 1;
      $EnumSwitchMapping$0 = mapping;
   }
}

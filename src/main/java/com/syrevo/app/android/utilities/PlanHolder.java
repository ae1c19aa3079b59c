/*
 * Static holder for a plan text and its styled SpannableString tag, both starting empty and shared
 * by every caller through the accessors.
 */
package com.syrevo.app.android.utilities;

import android.text.SpannableString;

public abstract class PlanHolder {
   private static String planTxt = "";
   /**
    * Exposes AppUtils.INSTANCE under the name Companion.
    */
   public static final AppUtils Companion = AppUtils.INSTANCE;
   private static SpannableString planTag = new SpannableString("");

   public static final SpannableString getPlanTag() {
      return planTag;
   }

   public static final String getPlanTxt() {
      return planTxt;
   }

   public static final void setPlanTag(SpannableString planTag) {
      PlanHolder.planTag = planTag;
   }

   public static final void setPlanTxt(String planTxt) {
      PlanHolder.planTxt = planTxt;
   }
}

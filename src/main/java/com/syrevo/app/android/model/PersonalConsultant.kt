/*
 * Holds one option's id, coin charge, minutes and type, all as strings, plus a mutable isSelected
 * flag; it implements java.io.Serializable.
 */
package com.syrevo.app.android.model

import java.io.Serializable

data class PersonalConsultant (    //pcdata
   val id:String,
   val coinsCharge:String,
   val timeInMinute:String,
   val type:String,
    var isSelected:Boolean
) : Serializable

/*
 * Holds one set of personal detail values as an immutable data class, whose generated equals,
 * hashCode, copy and toString cover all nineteen fields.
 */
package com.syrevo.app.android.model

/**
 * Every field is required and non-null, and only Charan is an Int.
 */
data class PersonalDetailModel(
    val Charan: Int,
    val Gan: String,
    val Karan: String,
    val Nadi: String,
    val Naksahtra: String,
    val NaksahtraLord: String,
    val SignLord: String,
    val Tithi: String,
    val Varna: String,
    val Vashya: String,
    val Yog: String,
    val Yoni: String,
    val ascendant: String,
    val ascendant_lord: String,
    val name_alphabet: String,
    val paya: String,
    val sign: String,
    val tatva: String,
    val yunja: String
)

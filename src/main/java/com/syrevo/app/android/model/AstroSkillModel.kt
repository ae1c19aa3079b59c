/*
 * Pairs a list of DataSkill entries with a success flag.
 */
package com.syrevo.app.android.model

data class AstroSkillModel(
    val data: List<DataSkill>,
    val success: Boolean
)

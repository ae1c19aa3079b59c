/*
 * Holds three mutable lists of CheckBoxModel entries plus a required success flag.
 */
package com.syrevo.app.android.model

data class SkillsLangaugesModel(
    var success: Boolean,
    var specialities: ArrayList<CheckBoxModel>,
    var languages: ArrayList<CheckBoxModel>,
    var skills: ArrayList<CheckBoxModel>
)

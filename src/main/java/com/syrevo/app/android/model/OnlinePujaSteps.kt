/*
 * Two non-null text values for a puja step, with data-class equality.
 */
package com.syrevo.app.android.model

data class OnlinePujaSteps(
    var pujaStepsTextOne: String,
    var pujaStepsTextTwo: String
)

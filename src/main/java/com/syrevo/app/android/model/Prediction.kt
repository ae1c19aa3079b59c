/*
 * Holds one prediction as six mutable text fields, one per topic.
 */
package com.syrevo.app.android.model

data class Prediction(
        var emotions: String,
        var health: String,
        var luck: String,
        var personal_life: String,
        var profession: String,
        var travel: String
)

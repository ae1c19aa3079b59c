/*
 * Bundles a mutable list of DataPlan with success and message strings.
 */
package com.syrevo.app.android.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable, so serializing an instance also requires serializable DataPlan
 * elements.
 */
data class ProductList(
        var `data`: ArrayList<DataPlan>,
        var success: String,
        var message: String

):Serializable

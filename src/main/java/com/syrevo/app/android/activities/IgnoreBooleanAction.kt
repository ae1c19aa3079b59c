package com.syrevo.app.android.activities

/**
 * A shared no-op for Boolean callbacks where the result does not matter.
 */
object IgnoreBooleanAction : (Boolean) -> Unit {

    override fun invoke(allow: Boolean) {
        // Intentionally ignored in this flow.
    }
}

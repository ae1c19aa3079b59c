/*
 * Packages reloading the given screen's astrologer photos as a no-argument function.
 */
package com.syrevo.app.android.activities

internal class AstrologerPhotosReloadAction(private val activity: AstrologerDetailsActivity) : () -> Unit {
    override fun invoke() {
        AstrologerDetailsActivity.loadAstrologerPhotos(activity)
    }
}

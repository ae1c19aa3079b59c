package com.syrevo.app.android.ui.fragment.home

/**
 * Page callback given to BannerAdapter. It passes the selected position straight to the fragment.
 */
class BannerPageSelectedHandler(private val homeFragment: HomeFragment2) : (Int) -> Unit {

    override operator fun invoke(position: Int) {
         homeFragment.handleBannerRedirect(position)
    }
}

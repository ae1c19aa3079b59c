package com.syrevo.app.android.ui.fragment.home

/**
 * Click callback given to BannerAdapter. It passes the tapped banner's redirection id straight to
 * the fragment.
 */
class BannerClickHandler(private val homeFragment: HomeFragment2) : (Int) -> Unit {

    override operator fun invoke(position: Int) {
         homeFragment.handleBannerRedirect(position)
    }
}

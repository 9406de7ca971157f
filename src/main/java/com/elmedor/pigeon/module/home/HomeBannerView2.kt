package com.elmedor.pigeon.module.home

import com.elmedor.pigeon.module.home.model.BannerItem

/**
 * The home tab's banner: the background image behind the list and the banner card in the header.
 */
interface HomeBannerView2 {
    fun showBanner(bannerBgUrl: String?, avatarUrl: String?)
    fun showBannerItem(item: BannerItem?)
    fun onPageShown()
}

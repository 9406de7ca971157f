/*
 * Loads the slot's banners and shows only the first one, hiding an ODA_INTRODUCTION banner once
 * isPaid() holds.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.home.model.BannerStyle

internal suspend fun HomePagePresenter.loadBanner(slot: Int) {
  try {
    val banners = repo.loadBanners(slot)
    // A null or empty list leaves first null, which clears the banner.
    val first = banners?.firstOrNull()
    if (first?.getBannerStyle() == BannerStyle.ODA_INTRODUCTION && isPaid()) {
      view?.showBannerItem(null)
    } else {
      view?.showBannerItem(first)
    }
  } catch (e: TutorApiException) {
    // 加载失败时保持原状态
  }
}

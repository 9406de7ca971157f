/*
 * Shows the slot's float image and jump URL, and clears the float with nulls on an API failure.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.common.network.model.TutorApiException

internal suspend fun HomePagePresenter.loadFloatConfig(slot: Int) {
  try {
    val response = repo.loadHomeFloatConfig(slot)
    view?.showFloat(response.imgId, response.jumpUrl)
  } catch (e: TutorApiException) {
    view?.showFloat(null, null)
  }
}

/*
 * Loads one lesson page after a cursor and converts it to home items; onSuccess gets them with the
 * next cursor and hasMore, API errors go to onError.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.pigeon.module.home.model.LessonListResponse

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.home.model.BaseHomeItem

internal suspend fun HomePagePresenter.loadLessonList(
  cursor: String,
  pageSize: Int,
  onSuccess: ((List<BaseHomeItem>, String?, Boolean) -> Unit)?,
  onError: ((TutorApiException) -> Unit)?
) {
  try {
    // When no grade is set, id 0 is sent.
    val gradeId = grade?.id ?: 0
    val res = repo.loadLessonList(gradeId, cursor, pageSize)
    val items = convertItems(res)
    onSuccess?.invoke(items, res.endCursor, res.hasMore())
  } catch (e: TutorApiException) {
    onError?.invoke(e)
  }
}

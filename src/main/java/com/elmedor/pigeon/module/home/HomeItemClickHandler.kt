package com.elmedor.pigeon.module.home

import com.elmedor.android.mediator.lessonoverview.LessonOverviewRouter
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem

/**
 * A tap on a home lesson card: opens the lesson's page (its own web page when it has one).
 */
class HomeItemClickHandler(private val fragment: HomeFragment) : (BaseListItem) -> Unit {
    override fun invoke(item: BaseListItem) {
        val lesson = item as? LessonListItem
        FrogTracker.create().extra("lessonId", item.id).log("/click/Homepage/LessonCard")
        val webUrl = lesson?.toWebUrl
        if (!webUrl.isNullOrBlank()) {
            fragment.openUrl(webUrl)
            return
        }
        UriRouterRegistry.route(
            fragment,
            LessonOverviewRouter.lessonDetailUri(LessonOverviewRouter.INSTANCE, item.id, lesson?.teamId ?: 0, 0, "home", 4),
            null,
        )
    }
}

/**
 * A long press on a home lesson card: the purchase of a lesson not yet bought starts at once.
 */
class HomeItemLongClickHandler(private val fragment: HomeFragment) : (BaseListItem) -> Unit {
    override fun invoke(item: BaseListItem) {
        val lesson = item as? LessonListItem ?: return
        if (!lesson.isPurchased) fragment.presenter.onBuyClick(item)
    }
}

package com.elmedor.pigeon.classspace

import com.elmedor.pigeon.classspace.model.FeedItem

/**
 * After each further page, the presenter goes on looking for a mention of the user.
 */
class LoadMoreListener(private val presenter: ClassSpacePresenter) : (List<FeedItem>, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(page: List<FeedItem>, isLoadMore: Boolean, hasMore: Boolean, isEmpty: Boolean) {
        if (isLoadMore) presenter.scrollToMention()
    }
}

package com.elmedor.pigeon.classspace

import com.elmedor.pigeon.classspace.model.FeedItem

/**
 * After a first page, the header modules load again and the refresh ends (or the mention search
 * goes on in the new page).
 */
class RefreshListener(private val presenter: ClassSpacePresenter) : (List<FeedItem>, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(page: List<FeedItem>, isLoadMore: Boolean, hasMore: Boolean, isEmpty: Boolean) {
        if (!isLoadMore) {
            presenter.hideLoading()
            presenter.scrollToMention()
        }
    }
}

/*
 * Runs one page load of ended orders: it fetches a page at the given cursor, drops hidden items,
 * and passes the result to onSuccess. A null cursor marks the first page, whose result is the
 * presenter's existing items followed by the new ones; later pages pass only the new items.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.order.base.model.listitem.HiddenOrderListItem

/**
 * 一次分页加载动作 — 第一页携带用户当前累积 items；后续页只写增量。
 */
internal class OrderListLoadAction(
    private val presenter: OrderListPresenterImpl,
    private val cursor: String?,
    private val pageSize: Int,
    private val onSuccess: ((items: List<Any>, endCursor: String?, hasMore: Boolean) -> Unit)?,
    private val onError: ((TutorApiException) -> Unit)?,
) {
    suspend operator fun invoke() {
        try {
            // 1. 网络加载
            val envelope = presenter.dataSource.loadEndedOrders(cursor, pageSize)

            // 2. 过滤隐藏条目
            val sourceItems = envelope.list.filterNot { it is HiddenOrderListItem }

            // 3. 合并 items 并通知 View
            if (cursor == null) {
                val newItems = presenter.items + sourceItems
                onSuccess?.invoke(newItems, envelope.endCursor, envelope.hasMore())
            } else {
                onSuccess?.invoke(sourceItems, envelope.endCursor, envelope.hasMore())
            }
            // Runs after every successful page, whether or not any items came back.
            presenter.view?.showEmptyState()
        } catch (exception: TutorApiException) {
            // Only a failed first page updates the view directly; every failure still reaches
            // onError.
            if (cursor == null) {
                presenter.view?.setLoadingMore(false)
                presenter.view?.showLoadError(exception)
            }
            onError?.invoke(exception)
        }
    }
}

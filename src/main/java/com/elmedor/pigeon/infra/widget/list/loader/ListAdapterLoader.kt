package com.elmedor.pigeon.infra.widget.list.loader

import com.elmedor.common.network.model.TutorApiException

/**
 * Loads a cursor-paged list page by page. [refresh] starts again from the first page, [loadMore]
 * asks for the next one while there is one and no load is running. Each loaded page goes to the
 * [successListeners] as (page items, isLoadMore, hasMore, list is empty); a failure goes to the
 * [errorListeners] as (isLoadMore, error, retry). A refresh drops the results of loads started
 * before it.
 */
abstract class ListAdapterLoader<T> {

    var pageSize: Int = 20

    /** Every item loaded since the last refresh. */
    val items: MutableList<T> = ArrayList()

    var cursor: String? = null
        private set

    var hasMore: Boolean = true
        private set

    var isLoading: Boolean = false
        private set

    private var generation = 0

    val successListeners: MutableList<(List<T>, Boolean, Boolean, Boolean) -> Unit> = ArrayList()

    val errorListeners: MutableList<(Boolean, TutorApiException?, (() -> Unit)?) -> Unit> = ArrayList()

    /**
     * Loads up to [limit] items after [cursor] (null: the first page) and answers once, through
     * [onSuccess] with the items, the next cursor and whether more follow, or through [onError].
     */
    abstract fun load(
        cursor: String?,
        limit: Int,
        onSuccess: ((List<T>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?
    )

    fun refresh() {
        generation++
        isLoading = false
        loadPage(false)
    }

    fun loadMore() {
        if (hasMore && !isLoading) {
            loadPage(true)
        }
    }

    private fun loadPage(isLoadMore: Boolean) {
        val current = generation
        isLoading = true
        load(if (isLoadMore) cursor else null, pageSize, { page, nextCursor, more ->
            if (current == generation) {
                isLoading = false
                if (!isLoadMore) items.clear()
                items.addAll(page)
                cursor = nextCursor
                hasMore = more
                successListeners.toList().forEach { it(page, isLoadMore, more, items.isEmpty()) }
            }
        }, { e ->
            if (current == generation) {
                isLoading = false
                val retry: () -> Unit = if (isLoadMore) ::loadMore else ::refresh
                errorListeners.toList().forEach { it(isLoadMore, e, retry) }
            }
        })
    }
}

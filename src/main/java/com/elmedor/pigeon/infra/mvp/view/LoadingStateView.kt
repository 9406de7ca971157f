package com.elmedor.pigeon.infra.mvp.view

import com.elmedor.pigeon.infra.widget.list.view.ListStateView

/**
 * The loading state of a whole page, shown by [listStateView]: the skeleton layout (if given) or
 * a spinner while loading, a retry button after a failure, nothing once the content is there.
 */
class LoadingStateView @JvmOverloads constructor(
    val listStateView: ListStateView,
    skeletonLayoutId: Int = 0
) {
    init {
        listStateView.skeletonLayoutId = skeletonLayoutId
    }

    fun showLoading() = listStateView.showLoading()

    fun showContent() = listStateView.hide()

    fun showError(retry: (() -> Unit)?) = listStateView.showError(retry)

    /** The retry action that [showError] with no argument offers. */
    private var retry: (() -> Unit)? = null

    /** A page state whose failures offer [retry]. */
    constructor(listStateView: ListStateView, retry: (() -> Unit)?, skeletonLayoutId: Int) :
        this(listStateView, skeletonLayoutId) {
        this.retry = retry
    }

    fun showError() = showError(retry)
}

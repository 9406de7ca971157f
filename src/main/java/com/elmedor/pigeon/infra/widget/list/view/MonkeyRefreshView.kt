package com.elmedor.pigeon.infra.widget.list.view

import android.content.Context
import com.dinuscxj.refresh.tutor.RefreshView

/**
 * The refresh indicator of [RefreshLayout]: the library's turning arc, which also reports each pull
 * as (distance, progress) to [setOnPullProgress]'s listener, and (0, 0) when it goes back.
 */
class MonkeyRefreshView(context: Context) : RefreshView(context) {

    private var onPullProgress: ((Float, Float) -> Unit)? = null

    fun setOnPullProgress(listener: (Float, Float) -> Unit) {
        onPullProgress = listener
    }

    override fun onPull(percent: Float, dragOffset: Float) {
        super.onPull(percent, dragOffset)
        onPullProgress?.invoke(dragOffset, percent)
    }

    override fun reset() {
        super.reset()
        onPullProgress?.invoke(0f, 0f)
    }
}

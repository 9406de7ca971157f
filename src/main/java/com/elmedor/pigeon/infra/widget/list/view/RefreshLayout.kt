/*
 * Wraps a pull-to-refresh layout whose pull header is a MonkeyRefreshView and turns its stream of
 * pull distances into separate start and end events. Each report goes to onPullProgress unchanged,
 * then is compared with lastDistance to fire refreshCallback.
 */
package com.elmedor.pigeon.infra.widget.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout
import com.elmedor.android.common.extension.isApproxEqual

class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerRefreshLayout(context, attrs) {

    companion object {
        /** 未下拉时的距离 */
        private const val INITIAL_VALUE = 0
    }

    var refreshCallback: RefreshCallback? = null

    private var refreshListener: OnRefreshListener? = null

    var onPullProgress: ((Float, Float) -> Unit)? = null

    var lastDistance: Float = INITIAL_VALUE.toFloat()

    init {
        setRefreshView(
            MonkeyRefreshView(context).apply {
                setOnPullProgress { distance: Float, progress: Float ->
                    this@RefreshLayout.onPullProgress?.invoke(distance, progress)
                    // Start fires only when the distance moves away from resting, and end only
                    // when it returns, so for reports 0, 12, 30, 0 onPullStart runs at 12 and
                    // onPullEnd at the last 0.
                    if (lastDistance.isApproxEqual(INITIAL_VALUE.toFloat()) && !distance.isApproxEqual(
                            INITIAL_VALUE.toFloat()
                        )
                    ) {
                        refreshCallback?.onPullStart()
                    } else if (!lastDistance.isApproxEqual(INITIAL_VALUE.toFloat()) && distance.isApproxEqual(
                            INITIAL_VALUE.toFloat()
                        )
                    ) {
                        refreshCallback?.onPullEnd()
                    }
                    // Updated after the comparison so the next report is checked against this one.
                    lastDistance = distance
                }
            },
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        // The parent gets a wrapper that forwards to the given listener, or does nothing when it
        // is null.
        refreshListener = listener
        super.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                listener?.onRefresh()
            }
        })
    }
}

package com.elmedor.pigeon.infra.widget.list.view

/**
 * Told by [RefreshLayout] when a pull moves away from the rest position and when it comes back.
 */
interface RefreshCallback {
    fun onPullStart()

    fun onPullEnd()
}

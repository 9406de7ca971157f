package com.vallenix.tutor.live.common.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A room presenter that runs its work in coroutines on the main thread; they are cancelled when
 * the view is detached.
 */
abstract class BaseCoroutineP<V : MvpView> : BaseP<V>(), CoroutineScope by MainScope() {

    override fun detach() {
        cancel()
        super.detach()
    }
}

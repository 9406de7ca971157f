/*
 * When invoked, posts DisableClickRunnable for the host to its handler, with a delay of 2000 ms.
 */
package com.vallenix.tutor.live.module.signin.ui

internal class DelayedResetAction(private val host: BcSignInView) : () -> Unit {
    override fun invoke() {
        val handler = host.handler
        handler.postDelayed(DisableClickRunnable(host), 2000)
    }
}

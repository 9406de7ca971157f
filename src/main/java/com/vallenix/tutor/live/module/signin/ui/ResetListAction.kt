/*
 * When invoked, asks the host's rewardAdapter to mark today as signed.
 */
package com.vallenix.tutor.live.module.signin.ui

internal class ResetListAction(private val host: BcSignInView) : () -> Unit {
    override fun invoke() {
        host.rewardAdapter.markTodaySigned()
    }
}

/*
 * Callback that stops the Genie fragment's presenter when invoked.
 */
package com.elmedor.pigeon.module.genie

class GenieStopAction(private val fragment: GenieFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.stop()
    }
}

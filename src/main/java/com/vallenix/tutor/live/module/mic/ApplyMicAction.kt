/*
 * Wraps a presenter's applyMic call for one mic id as a no-argument function.
 */
package com.vallenix.tutor.live.module.mic

class ApplyMicAction(val presenter: LiveMicPresenter, val micId: String) : () -> Unit {
    override fun invoke() {
        presenter.applyMic(micId)
    }

}

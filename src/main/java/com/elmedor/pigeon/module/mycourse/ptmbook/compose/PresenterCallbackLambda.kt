/*
 * Zero-argument callback that asks the captured listener to show its loading state.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener

class PresenterCallbackLambda(val presenter: PtmBookListener) : Function0<Unit> {
    override fun invoke() {
        presenter.showLoading()
    }
}

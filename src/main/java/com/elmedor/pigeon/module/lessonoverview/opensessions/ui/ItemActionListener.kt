package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/**
 * Clicks on an open session card: its action button, its close button, or the card's own action.
 */
interface ItemActionListener {
    fun onActionButtonClick(item: OpenSessionItem)

    fun onCloseClick()

    fun onActionClicked() {}

    /** The row's countdown to the session reached zero. */
    fun onCountdownFinished() {}
}

package com.elmedor.pigeon.module.live.outroom.helper

import com.bramenia.tutor.infra.market.RateUsDialogCallBackType

/**
 * Routes MarketDialog results. Leaving the app stores the callback and registers the helper's
 * lifecycle observer; in-app outcomes run the callback at once. A null callback makes both paths
 * do nothing.
 */
class RateUsCallbackHandler(
    private val callback: (() -> Unit)?,
    private val helper: OutRoomFeedbackHelper,
) : (RateUsDialogCallBackType) -> Unit {
    override fun invoke(result: RateUsDialogCallBackType) {
        when (result) {
            RateUsDialogCallBackType.PLAY_STORE_RATE,
            RateUsDialogCallBackType.FEEDBACK -> {
                if (callback != null) {
                    // User leaves the app — defer the callback and register the lifecycle observer.
                    helper.fragment.lifecycle.addObserver(helper.lifecycleObserver)
                    helper.pendingRateUsCallback = callback
                }
            }

            RateUsDialogCallBackType.CLOSE,
            RateUsDialogCallBackType.IN_APP_RATE -> {
                // User dismissed or completed without leaving the app — proceed immediately.
                callback?.invoke()
            }

            else -> {}
        }
    }
}

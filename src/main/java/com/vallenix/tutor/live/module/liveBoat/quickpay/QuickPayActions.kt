package com.vallenix.tutor.live.module.liveBoat.quickpay

import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo

/**
 * The user's actions on the quick pay views, handled by the quick pay presenter.
 */
interface QuickPayActions {
    fun onEnrollBtnClick(info: QuickPayInfo)

    fun onGifDialogDisappear(giftId: Int, isBySubscribed: Boolean)

    fun onOsFloatContainerClick()

    fun onAllAnimationFinished(isOpen: Boolean)
}

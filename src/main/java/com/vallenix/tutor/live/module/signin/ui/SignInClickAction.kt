/*
 * When invoked, tells the given view holder to show the SIGNED status, using the reward type and
 * bonus flag captured when the action was built.
 */
package com.vallenix.tutor.live.module.signin.ui

import com.vallenix.tutor.live.module.signin.data.BCSignInBigRewardType
import com.vallenix.tutor.live.module.signin.data.SignInStatus

class SignInClickAction(
    private val controller: SignInRewardViewHolder,
    private val rewardType: BCSignInBigRewardType,
    private val withBonus: Boolean
) : () -> Unit {
    override fun invoke() {
        controller.bindStatus(SignInStatus.SIGNED, rewardType, withBonus)
    }
}

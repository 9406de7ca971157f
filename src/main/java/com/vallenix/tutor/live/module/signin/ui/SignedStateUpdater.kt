/*
 * Puts the BC panel's sign-in button into its signed state. The button is deactivated, given the
 * signed label, and rewired so that a click closes the panel through the host callback and then
 * empties the reward list. The title changes only when signed is true.
 */
package com.vallenix.tutor.live.module.signin.ui

import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.util.ResourceUtils

internal class SignedStateUpdater(private val host: BcSignInView) : (Boolean) -> Unit {
    override fun invoke(signed: Boolean) {
        host.mainBinding.signInBtn.isActivated = false
        host.mainBinding.signInBtn.setOnClickListener {
            host.host.onCloseClick()
            // The list reset is posted to the view's handler, so it runs after this click returns.
            host.handler.post {
                with(host.rewardAdapter) {
                    // selectedPosition goes back to 0 before the items are removed, and
                    // notifyDataSetChanged then redraws the list, which is now empty.
                    selectedPosition = 0
                    items.clear()
                    notifyDataSetChanged()
                }
            }
        }
        host.mainBinding.signInBtn.text = ResourceUtils.getString(StringResourceIds.live_sign_in_bc_signed_in_btn)
        if (signed) {
            host.mainBinding.signInTitleView.text = ResourceUtils.getString(StringResourceIds.live_sign_in_bc_signed_in_title)
        }
    }
}

/*
 * Routes clicks by the kind code for two unrelated uses. Kind 0 forwards a boat entrance click,
 * with its jump URL and promotion name, to the listener of a LiveBoatView2. Any other kind flips a
 * shared boolean flag and swaps a LoginFragment between its password and code-fetch views. The
 * target and data fields hold whatever that kind needs and are cast on each click, so a pair that
 * does not match its kind fails with a ClassCastException.
 */
package com.vallenix.tutor.live.module.liveBoat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.userStart.login.LoginFragment

class LiveBoatClickListener(
    @JvmField val target: Any?,
    @JvmField val data: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val llzsView = target as com.vallenix.tutor.live.module.liveBoat.LiveBoatView2
                val payload = data as com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
                llzsView.listener.onEntranceClicked(
                    payload.jumpUrlV2,
                    payload.promotionName,
                )
            }

            else -> {
                val isSmsState = target as kotlin.jvm.internal.Ref.BooleanRef
                val loginFragment = data as LoginFragment
                // The flag lives in a shared Ref.BooleanRef, so the flip lasts across clicks and
                // every choice below reads the flipped value.
                isSmsState.element = !isSmsState.element

                // When the flag is now true, the fragment moves from passwordLoginView to
                // fetchView and the phone number is read from fetchView, the view being switched
                // to; when it is false, both are reversed.
                val currentView: ConstraintLayout = if (isSmsState.element) {
                    loginFragment.passwordLoginView
                } else {
                    loginFragment.fetchView
                }

                val nextView: ConstraintLayout = if (isSmsState.element) {
                    loginFragment.fetchView
                } else {
                    loginFragment.passwordLoginView
                }

                val phone = if (isSmsState.element) {
                    loginFragment.fetchView.phoneNumber
                } else {
                    loginFragment.passwordLoginView.phoneNumber
                }

                // A null phone number is passed on as an empty string.
                loginFragment.switchView(
                    currentView,
                    nextView,
                    phone ?: "",
                    isSmsState.element,
                )

                // The button label follows the new flag: true shows the SMS-code label and false
                // shows the password label.
                loginFragment.binding.switchLoginType.setText(
                    if (isSmsState.element) {
                        ResourceUtils.getString(R.string.login_with_sms_code)
                    } else {
                        ResourceUtils.getString(R.string.login_with_password)
                    },
                )
            }
        }
    }
}

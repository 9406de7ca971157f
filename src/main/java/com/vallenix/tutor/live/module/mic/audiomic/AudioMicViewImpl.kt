/*
 * Maps the AudioMicView calls onto the panel's bound views and sends the panel's taps and phone
 * call states back out. The two flags set by updateMicState pick both the button's text and which
 * listener method a tap calls. The actions from bindActions receive the panel size after each
 * show, along with the call events.
 */
package com.vallenix.tutor.live.module.mic.audiomic

import android.telephony.TelephonyManager
import android.view.View
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel
import com.elmedor.android.common.util.ResourceUtils
import java.util.Observable
import java.util.Observer

/**
 * The audio mic view over its panel; it also follows the phone state (an Observer of the room's
 * PhoneStateManager), so that a call pauses the mic audio.
 */
class AudioMicViewImpl(private val panel: AudioMicPanel) : AudioMicView, Observer {
    private var actions: AudioMicActions? = null
    private var listener: AudioMicApplyListener? = null
    /**
     * The click listener reads these flags at tap time, so a tap follows the last updateMicState.
     */
    private var isSelfOnMic = false
    private var isWaitingMic = false

    override fun bindActions(actions: AudioMicActions, roomParams: Int) {
        this.actions = actions
    }

    override fun setListener(listener: AudioMicApplyListener) {
        this.listener = listener
        // The button shows only where someone listens to it: a replay's panel offers no apply.
        panel.binding.micApplyBtn.visibility = View.VISIBLE
        panel.binding.micApplyBtn.setOnClickListener {
            // While waiting or on the mic the button cancels, else it applies.
            if (isSelfOnMic || isWaitingMic) listener.onClickCancelBtn() else listener.onClickApplyBtn()
        }
    }

    /**
     * The size is read in a posted runnable so that a layout pass can run first; right after the
     * panel turns visible, its width and height may still be stale.
     */
    override fun setMicActive(active: Boolean) {
        panel.binding.root.visibility = if (active) View.VISIBLE else View.GONE
        if (active) {
            panel.binding.root.post {
                actions?.onMicRectChange(panel.binding.root.width, panel.binding.root.height)
            }
        }
    }

    /**
     * Waiting and being on the mic both show the cancel text; e.g. (false, true) shows cancel and
     * the wait tip, and hides the on-mic tip.
     */
    override fun updateMicState(isSelfOnMic: Boolean, isWaitingMic: Boolean) {
        this.isSelfOnMic = isSelfOnMic
        this.isWaitingMic = isWaitingMic
        val b = panel.binding
        b.micApplyBtn.text = ResourceUtils.getString(
            if (isSelfOnMic || isWaitingMic) StringResourceIds.live_cancel else StringResourceIds.live_apply_mic)
        b.micApplyBtn.isSelected = isSelfOnMic || isWaitingMic
        b.micWaitTipView.visibility = if (isWaitingMic) View.VISIBLE else View.GONE
        b.onMicTipView.visibility = if (isSelfOnMic) View.VISIBLE else View.GONE
    }

    /**
     * A null entry hides the user group, clears the name and zeroes the bar.
     */
    override fun updateOnMicUser(userEntry: UserEntry?) {
        val b = panel.binding
        b.micUserInfoGroup.visibility = if (userEntry == null) View.GONE else View.VISIBLE
        b.nickNameView.text = userEntry?.nickname ?: ""
        if (userEntry == null) {
            b.volumeBar.setVolume(0)
        }
    }

    override fun updateVolume(volume: Int) {
        panel.binding.volumeBar.setVolume(volume)
    }

    override fun showWaitingMicTips(tips: String) {
        panel.binding.micWaitTipView.text = tips
    }

    /**
     * Any arg that is not one of these call state ints, null included, is ignored; ringing already
     * counts as a call start.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            TelephonyManager.CALL_STATE_IDLE -> actions?.onPhoneCallEnd()
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> actions?.onPhoneCallStart()
        }
    }
}

/*
 * Implements NicknameView with two pieces of UI: a lazily built NicknameDialog for typing the
 * name, and an entrance banner that slides in and out. The banner is inflated from a ViewStub on
 * first use. A main-thread handler holds one auto-hide runnable that slides the banner out, and a
 * separate loading Dialog covers a save while it is in flight. showSuccess opens the dialog,
 * showError and hideLoading slide the banner, showFailure restarts the timer, and enableSave and
 * showCloseDialog open and close the loading dialog.
 */
package com.vallenix.tutor.live.module.nickname

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.databinding.NicknameEntranceBinding
import com.vallenix.tutor.live.module.nickname.ui.NicknameDialog
import com.elmedor.android.common.util.ResourceUtils

class NicknameViewImpl (view: View, private val activity: Activity, val listener: NicknameEntryListener) :
        NicknameView {
    private var dialog: Dialog? = null
    private val dialogView: NicknameDialog by lazy {
        NicknameDialog(
                view.context,
                listener, 0, 4
        )
    }
    /**
     * On first access this inflates the stub. If the stub has already been inflated and is gone,
     * it finds the inflated view by that view's own id instead. The two TextViews are bound by
     * hand, and the id being sought is recorded so the exception names the first missing one.
     */
    private val entranceBindingLazy = lazy<NicknameEntranceBinding> {
        val stub = view.findViewById<View>(ViewIds.liveModifyNicknameEntranceStub);
        val nicknameEntrance = (stub as? ViewStub)?.inflate()
                ?: view.findViewById<View>(ViewIds.liveModifyNicknameEntranceView)
        nicknameEntrance.setOnClickListener { listener.onClickModifyNicknameEntrance() }
        // bind the entrance views, reporting the first one that is missing
        var missingId = ViewIds.goBtn
        val goBtn = ViewBindings.findChildViewById<TextView>(nicknameEntrance, missingId)
        if (goBtn != null) {
            missingId = ViewIds.modifyNicknameEntranceDescTv
            val descTv = ViewBindings.findChildViewById<TextView>(nicknameEntrance, missingId)
            if (descTv != null) {
                return@lazy NicknameEntranceBinding(nicknameEntrance as LinearLayout, goBtn, descTv)
            }
        }
        val resourceName = nicknameEntrance.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val entranceBinding: NicknameEntranceBinding by entranceBindingLazy

    /** Whether the entrance has been inflated and bound. */
    val isViewCreated: Boolean
        get() = entranceBindingLazy.isInitialized()

    @JvmField
    var entranceVisible = false
    @JvmField
    var entranceAnimator: Animator? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A single instance is kept because Handler.removeCallbacks matches by identity; a new
     * Runnable on each call would leave older hides pending.
     */
    private val dismissRunnable by lazy { Runnable { hideLoading() } }

    override fun showNickname(nickname: String, invalid: Boolean) {
        dialogView.binding.apply {
            modifyNicknameTipsView.text = nickname
            confirmBtn.isEnabled = !invalid
        }
    }

    override fun showProgress() {
        dialogView.binding.apply {
            modifyNicknameTipsView.text = ""
            confirmBtn.isEnabled  = true
        }
    }

    override fun showSuccess() {
        dialogView.apply {
            show()
            binding.apply {
                nicknameInput.setText("")
                confirmBtn.isEnabled = false
                root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                nicknameInput.requestFocus()
            }
        }
    }

    override fun showFailure() {
        // Any pending hide is cancelled before posting, so repeated calls restart the timer. Calls
        // at 0 s and 30 s hide the banner at 150 s.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 120000)
    }

    override fun dismissDialog() {
        dialogView.dismiss()
    }

    override fun showCloseDialog() {
        // Dismisses only the loading dialog. The field stays set after dismissal, and
        // Dialog.dismiss on a dialog that is not showing does nothing, so repeated calls have no
        // further effect.
        dialog?.dismiss()
    }

    override fun hideLoading() {
        // Reading entranceBinding inflates the banner if it is not yet created. The slide runs
        // just before the banner's next draw, while the flag changes at once.
        entranceBinding.root.let { view ->
            OneShotPreDrawListener.add(view, SlideRunnable(view, this, false))
            entranceVisible = false
        }
    }

    override fun showError(nickname: String?) {
        val formatMessage = ResourceUtils.formatString(
                StringResourceIds.live_modify_nickname_entrance_desc_format,
                nickname ?: ""
        )
        entranceBinding.modifyNicknameEntranceDescTv.text = formatMessage
        entranceBinding.root.let { view ->
            OneShotPreDrawListener.add(view, SlideRunnable(view, this, true))
            entranceVisible = true
        }
    }

    override fun enableSave() {
        // No loading dialog is opened for a finishing activity. Any earlier one is dismissed
        // first, so the field refers only to the newest.
        if (!activity.isFinishing) {
            showCloseDialog()
            dialog = DialogUtil.showLoading(activity, false)
        }
    }
}

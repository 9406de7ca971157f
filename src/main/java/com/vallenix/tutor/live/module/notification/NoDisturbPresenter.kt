/*
 * Drives the do-not-disturb switch. Slide-menu messages with what 28 for item 3 reach
 * switchDoNotDisturb, which either applies the new state or, when listener access is off and the
 * switch is being turned on, shows the permission dialog and remembers that it asked; the next
 * resume then stores whether access was granted. Applying a state saves it in preferences, posts a
 * SlideMenuItem(3) event and updates the view. The shared DoNotDisturbObserver is registered from
 * start to stop and carries the logger and episode id for the exit log.
 */
package com.vallenix.tutor.live.module.notification

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem
import com.elmedor.android.common.util.ResourceUtils
import org.greenrobot.eventbus.EventBus

class NoDisturbPresenter : BaseP<NotificationView>() {
    private val episodeId: Int by lazy {
        roomInterface.roomConfig.episodeId
    }
    private var logger: LiveFrogLogger? = null
    private var askingPermission = false

    private fun doWhenGranted(on: Boolean, showToast: Boolean = true) {
        if (showToast) {
            val message = ResourceUtils.getString(if (on) StringResourceIds.live_do_not_disturb_on else StringResourceIds.live_do_not_disturb_off)
            v?.showMessage(message)
        }
        markGrantedAndNotifySlideMenu(on)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            28 -> handleMenuItemToggleMessage(msg.obj as? SlideMenuItem)
        }
        super.handleMessage(msg)
    }

    private fun handleMenuItemToggleMessage(item: SlideMenuItem?) {
        if (item == null) {
            return
        }

        // Items lacking visible or enable are ignored; for item 3 the requested state is the
        // inverse of its current on value, with null counting as off, so on = null asks to turn it
        // on.
        if (item.visible == null || item.enable == null) {
            return
        }
        when (item.id) {
            3 -> switchDoNotDisturb(!(item.on ?: false))
        }
    }

    private fun markGrantedAndNotifySlideMenu(item: Boolean) {
        val observer = DoNotDisturbObserver.getInstance()
        PrefStore("lib.pref").putBoolean(observer.getDoNotDisturbKey(), item)
        EventBus.getDefault().post(SlideMenuItem(3, on = item))
        v?.setDoNotDisturbChecked(item)
    }

    private fun onResume() {
        if (!askingPermission) {
            return
        }
        // Runs once after the permission dialog: whatever the user did in settings, the stored
        // state becomes whether listener access is now enabled, then the flag is cleared so later
        // resumes do nothing.
        markGrantedAndNotifySlideMenu(NotificationListenerObservable.isNotificationListenerEnabled())
        askingPermission = false
    }

    override fun detach() {
        super.detach()
        DoNotDisturbObserver.getInstance().let { observer ->
            observer.frogLogger?.let {
                // The episodeId extra is pendingState, which init set to the room's episode id.
                it.extra("episodeId", observer.pendingState)
                    .extra("avoidDisturb", if (observer.isDoNotDisturbEnabled()) 1 else 0)
                    .logEvent("exitAvoidDisturb")
            }
        }
    }

    override fun getViewClass(): Class<NotificationView> {
        return NotificationView::class.java
    }

    fun init(logger: LiveFrogLogger?) {
        this.logger = logger
        DoNotDisturbObserver.getInstance().frogLogger = logger
        DoNotDisturbObserver.getInstance().pendingState = roomInterface.roomConfig.episodeId
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_START -> NotificationListenerObservable.getInstance()
                .addObserver(DoNotDisturbObserver.getInstance())
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> NotificationListenerObservable.getInstance()
                .deleteObserver(DoNotDisturbObserver.getInstance())
            else -> {}
        }
    }

    fun switchDoNotDisturb(checked: Boolean) {
        if (!NotificationListenerObservable.isNotificationListenerEnabled()) {
            // Turning it off without listener access does nothing besides the click log; turning
            // it on shows the dialog instead of storing the state.
            if (checked) {
                v?.dismissDialog()
                askingPermission = true
            }
        } else {
            doWhenGranted(checked)
        }
        logger?.extra("episodeId", episodeId)?.logClick("avoidDisturb")
    }
}

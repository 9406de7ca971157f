package com.vallenix.tutor.live.helper

import android.app.Dialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Brings the user's downloaded replays up to this version's replay info before a room opens: each
 * completed download is handed back to the host's offline cache through the delegate. An entry
 * asked for meanwhile waits in [pendingCallback] behind the [dialog] and runs when the upgrade ends.
 */
object OfflineReplayUpgrader {
    @JvmField
    var delegate: OfflineReplayDelegate? = null
    @JvmField
    var userId = 0
    @JvmField
    var pendingCallback: UpgradeDoneCallback? = null
    @JvmField
    var upgradeJob: Job? = null
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var dialogShowTime = 0L

    private var upgradedUserId = 0

    @JvmStatic
    fun isUpgradeCompleted(): Boolean = upgradedUserId == userId

    @JvmStatic
    fun startUpgrade() {
        val delegate = delegate ?: return
        if (upgradeJob?.isActive == true) return
        val forUser = userId
        upgradeJob = MainScope().launch {
            delegate.getCompletedEpisodeIds().forEach { delegate.onEpisodeUpgraded(it) }
            upgradedUserId = forUser
            dialog?.dismiss()
            val callback = pendingCallback
            pendingCallback = null
            callback?.run()
        }
    }
}

/*
 * Packages a helper and config into a no-argument callback that opens the config's homework
 * reminder when invoked.
 */
package com.elmedor.pigeon.module.live.outroom.helper

import com.elmedor.pigeon.module.live.outroom.data.OutRoomConfig

class HomeworkReminderInvoker(
    private val helper: OutRoomFeedbackHelper,
    private val config: OutRoomConfig,
) : () -> Unit {
    override fun invoke() {
        helper.openHomeworkReminder(config.hwReminderAction)
    }
}

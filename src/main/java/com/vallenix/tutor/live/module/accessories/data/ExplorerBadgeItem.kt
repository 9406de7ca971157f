/*
 * Adds elapsed and total durations to a badge, and derives from them a progress ratio and a
 * localized toast text.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.vallenix.tutor.live.LiveDurationStringRes
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ResourceUtils

class ExplorerBadgeItem(
    type: BadgeType,
    level: Int,
    styleV2: Boolean,
    @JvmField val elapsedMillis: Long,
    @JvmField val totalMillis: Long
) : BadgeItem(type, level, styleV2) {

    /**
     * A total of zero or less counts as complete (1.0); otherwise the ratio is capped at 0.99, so
     * 50 of 100 ms gives 0.5 and 100 of 100 ms gives 0.99.
     */
    val progressRatio: Lazy<Float> = lazy {
        if (totalMillis <= 0) {
            1.0f
        } else Math.min(0.99f, elapsedMillis.toFloat() / totalMillis)
    }

    val progressToastText: String? by lazy {
        // For example, elapsed 30000 and total 120000 pass 149999 ms here and 179999 ms for the
        // total.
        val remainingTime = DurationModel(totalMillis - elapsedMillis + 59999).timeRemaining
        val totalTime = DurationModel(totalMillis + 59999).timeRemaining
        // Both durations become minute quantity strings, with the total placed before the
        // remaining time in the format.
        ResourceUtils.getString(
            StringResourceIds.live_explorer_badge_progress_toast_format,
            ResourceUtils.getQuantityString(LiveDurationStringRes.live_duration_x_minutes, totalTime.toInt(), totalTime),
            ResourceUtils.getQuantityString(LiveDurationStringRes.live_duration_x_minutes, remainingTime.toInt(), remainingTime)
        )
    }
}

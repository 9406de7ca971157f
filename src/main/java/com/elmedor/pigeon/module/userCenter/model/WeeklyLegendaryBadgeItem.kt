package com.elmedor.pigeon.module.userCenter.model

/**
 * The weekly legendary badge: how far the weeks toward it have come (0 to 1; [cumulativeCount] of
 * [badgeThreshold]), got once received.
 */
class WeeklyLegendaryBadgeItem(
    val progress: Float = 0f,
    val badgeThreshold: Int = 0,
    val cumulativeCount: Int = 0
) : BaseBadgeItem() {
    fun isCompleted() = receivedBadgeTime > 0

    override val frogStatus: String
        get() = if (isCompleted()) "completed" else "uncompleted"
}

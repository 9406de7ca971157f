/*
 * Gives a QUIZ_KILLER badge item at the stored level, or null when the level is zero or less.
 */
package com.vallenix.tutor.live.module.accessories.data

class QuizKillerData(private val quizKillerLevel: Int = 0) : BaseBadgeData() {
    override val validBadgeItem: BadgeItem?
        get() = if (quizKillerLevel <= 0) {
            null
        } else BadgeItem(BadgeType.QUIZ_KILLER, quizKillerLevel, true)
}

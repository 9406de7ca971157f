/*
 * Maps badge kinds to their entry icon, their list-item icon and whether a star is shown. Two
 * honor groups in the companion object drive the rules. The V2 group gets icons at any level,
 * while other kinds need a positive level, and only the first group shows stars. Icons depend on
 * level only for SCHOLAR and EXPLORER; every other kind has one fixed drawable per method.
 */
package com.vallenix.tutor.live.module.accessories.data

import android.graphics.drawable.Drawable
import com.vallenix.tutor.live.R
import com.elmedor.android.common.util.toDrawable

/**
 * CHALLENGER_V2, GODLIKE_V2 and LEGENDARY_V2 reuse the value strings of CHALLENGER, GODLIKE and
 * LEGENDARY, so value alone can't tell a V2 kind from its original.
 */
enum class BadgeType(val value: String) {
    UNKNOWN(""),
    QUIZ_KILLER("quizKiller"),
    SCHOLAR("scholar"),
    EXPLORER("explorer"),
    MASTER("master"),
    CHALLENGER("challenger"),
    GODLIKE("godlike"),
    EPIC("epic"),
    LEGENDARY("legendary"),
    CHALLENGER_V2("challenger"),
    GODLIKE_V2("godlike"),
    LEGENDARY_V2("legendary");

    /**
     * True for eight kinds: MASTER, CHALLENGER, GODLIKE, EPIC, LEGENDARY and the three V2 kinds.
     * QUIZ_KILLER, SCHOLAR, EXPLORER and UNKNOWN are not honor types.
     */
    val isHonorType: Boolean
        get() = honorTypes.contains(this) || honorV2Types.contains(this)

    /**
     * Returns null unless the kind is V2 or the level is above zero: GODLIKE_V2 at level 0 gets
     * its icon, while GODLIKE at level 0 gets null. UNKNOWN reaches the else branch and always
     * gives null.
     */
    fun entryIcon(level: Int): Drawable? =
            if (honorV2Types.contains(this) || level > 0) {
                when (this) {
                    QUIZ_KILLER -> R.drawable.live_badge_entry_quiz_killer.toDrawable()
                    MASTER -> R.drawable.live_badge_entry_master.toDrawable()
                    CHALLENGER -> R.drawable.live_badge_entry_challenger.toDrawable()
                    GODLIKE -> R.drawable.live_badge_entry_godlike.toDrawable()
                    EPIC -> R.drawable.live_badge_entry_epic.toDrawable()
                    LEGENDARY -> R.drawable.live_badge_entry_legendary.toDrawable()
                    CHALLENGER_V2 -> R.drawable.live_badge_entry_challenger_v2.toDrawable()
                    GODLIKE_V2 -> R.drawable.live_badge_entry_godlike_v2.toDrawable()
                    LEGENDARY_V2 -> R.drawable.live_badge_entry_legendary_v2.toDrawable()
                    // Levels 1 to 5 each have their own icon and every level above 5 shares one,
                    // so level 8 gives the 6_more drawable.
                    SCHOLAR -> when {
                        level == 1 -> R.drawable.live_badge_entry_scholar_1.toDrawable()
                        level == 2 -> R.drawable.live_badge_entry_scholar_2.toDrawable()
                        level == 3 -> R.drawable.live_badge_entry_scholar_3.toDrawable()
                        level == 4 -> R.drawable.live_badge_entry_scholar_4.toDrawable()
                        level == 5 -> R.drawable.live_badge_entry_scholar_5.toDrawable()
                        level > 5 -> R.drawable.live_badge_entry_scholar_6_more.toDrawable()
                        else -> null
                    }
                    // Only levels 1 to 6 have icons; unlike SCHOLAR, level 7 or higher returns
                    // null.
                    EXPLORER -> when (level) {
                        1 -> R.drawable.live_badge_entry_explorer_1.toDrawable()
                        2 -> R.drawable.live_badge_entry_explorer_2.toDrawable()
                        3 -> R.drawable.live_badge_entry_explorer_3.toDrawable()
                        4 -> R.drawable.live_badge_entry_explorer_4.toDrawable()
                        5 -> R.drawable.live_badge_entry_explorer_5.toDrawable()
                        6 -> R.drawable.live_badge_entry_explorer_6.toDrawable()
                        else -> null
                    }
                    else -> null
                }
            } else null

    /**
     * Uses the same gating and level rules as entryIcon but with list-item drawables, so a new
     * kind or level needs a branch in both methods to appear in both places.
     */
    fun listItemIcon(level: Int): Drawable? =
            if (honorV2Types.contains(this) || level > 0) {
                when (this) {
                    QUIZ_KILLER -> R.drawable.live_badge_item_quiz_killer.toDrawable()
                    MASTER -> R.drawable.live_badge_item_master.toDrawable()
                    CHALLENGER -> R.drawable.live_badge_item_challenger.toDrawable()
                    GODLIKE -> R.drawable.live_badge_item_god_like.toDrawable()
                    EPIC -> R.drawable.live_badge_item_epic.toDrawable()
                    LEGENDARY -> R.drawable.live_badge_item_legendary.toDrawable()
                    CHALLENGER_V2 -> R.drawable.live_badge_item_challenger_v2.toDrawable()
                    GODLIKE_V2 -> R.drawable.live_badge_item_god_like_v2.toDrawable()
                    LEGENDARY_V2 -> R.drawable.live_badge_item_legendary_v2.toDrawable()
                    SCHOLAR -> when {
                        level == 1 -> R.drawable.live_badge_item_scholar_1.toDrawable()
                        level == 2 -> R.drawable.live_badge_item_scholar_2.toDrawable()
                        level == 3 -> R.drawable.live_badge_item_scholar_3.toDrawable()
                        level == 4 -> R.drawable.live_badge_item_scholar_4.toDrawable()
                        level == 5 -> R.drawable.live_badge_item_scholar_5.toDrawable()
                        level > 5 -> R.drawable.live_badge_item_scholar_6_more.toDrawable()
                        else -> null
                    }
                    EXPLORER -> when (level) {
                        1 -> R.drawable.badge_item_explorer_1.toDrawable()
                        2 -> R.drawable.badge_item_explorer_2.toDrawable()
                        3 -> R.drawable.badge_item_explorer_3.toDrawable()
                        4 -> R.drawable.badge_item_explorer_4.toDrawable()
                        5 -> R.drawable.badge_item_explorer_5.toDrawable()
                        6 -> R.drawable.badge_item_explorer_6.toDrawable()
                        else -> null
                    }
                    else -> null
                }
            } else null

    /**
     * Only the first honor group shows a star: MASTER at level 1 gives true, any V2 kind gives
     * false at every level, and level 0 always gives false.
     */
    fun showStarForLevel(level: Int): Boolean = honorTypes.contains(this) && level > 0

    companion object {
        /**
         * Both arrays are built on first use, and contains scans them in order.
         */
        val honorTypes by lazy { arrayOf(MASTER, CHALLENGER, GODLIKE, EPIC, LEGENDARY) }
        val honorV2Types by lazy { arrayOf(CHALLENGER_V2, GODLIKE_V2, LEGENDARY_V2) }
    }
}

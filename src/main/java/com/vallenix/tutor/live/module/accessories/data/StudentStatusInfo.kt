/*
 * Gathers a student's badge data and turns it into either an ordered badge list or a single
 * current badge. Both methods write the honor style flag into the shared HonorData before reading
 * from it, so the flag stays set on that object after the call.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.elmedor.pigeon.common.model.IData

data class StudentStatusInfo(
    val honor: HonorData? = null,
    val scholar: ScholarData? = null,
    val quizKiller: QuizKillerData? = null,
    val explorerBadge: ExplorerData? = null,
    val styleTypes: List<Int>? = null
) : IData {

    fun badgeItems(useHonorStyleV2: Boolean = false): List<BadgeItem> {
        val list = ArrayList<BadgeItem>()
        // The order is explorer, scholar, honor, quiz killer; the explorer uses validBadgeItem,
        // while the others use acquiredBadgeItem.
        explorerBadge?.validBadgeItem?.let { list.add(it) }
        scholar?.acquiredBadgeItem?.let { list.add(it) }
        honor?.let { data ->
            data.useHonorStyleV2 = useHonorStyleV2
            data.acquiredBadgeItem?.let { list.add(it) }
        }
        quizKiller?.acquiredBadgeItem?.let { list.add(it) }
        return list
    }

    // Picks the most recently acquired badge, falling back to the explorer badge.
    fun currentBadgeItem(useHonorStyleV2: Boolean = false): BadgeItem? {
        honor?.useHonorStyleV2 = useHonorStyleV2
        // Scholar joins the comparison only when it has an acquired item.
        val scholarData = if (scholar?.acquiredBadgeItem == null) null else scholar
        // maxByOrNull keeps the first of equal acquiredTime values, so ties go to the earlier
        // array entry. If the winner has no acquired item, or every entry is null, the explorer's
        // valid item is returned.
        return arrayOf<BaseBadgeData?>(explorerBadge, scholarData, quizKiller, honor)
            .filterNotNull()
            .maxByOrNull { it.acquiredTime }
            ?.acquiredBadgeItem ?: explorerBadge?.validBadgeItem
    }
}

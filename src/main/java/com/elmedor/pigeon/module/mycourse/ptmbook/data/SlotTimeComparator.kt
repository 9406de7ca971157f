/*
 * Orders slots by ascending start time, and equal start times compare as 0.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import kotlin.comparisons.compareValues

class SlotTimeComparator : Comparator<TimeBookSlot> {

    override fun compare(o1: TimeBookSlot, o2: TimeBookSlot): Int {
        return compareValues(o1.slotStartTime, o2.slotStartTime)
    }
}

/*
 * Replays SlotCell for a single TimeBookSlot with the captured time and listener when invoked with
 * a Composer.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.TimeBookSlot

class SlotItemLambda(val slot: TimeBookSlot, val time: Long, val presenter: PtmBookListener, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured flags with the force bit set replace the unused incoming changed value.
        PtmBookListContent.SlotCell(
            slot,
            time,
            presenter,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

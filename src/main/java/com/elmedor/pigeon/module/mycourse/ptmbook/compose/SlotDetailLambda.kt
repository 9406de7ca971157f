/*
 * Replays SlotGroup for one date with the captured time, hasNext flag and listener whenever it is
 * invoked with a Composer.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate

class SlotDetailLambda(val bookDate: BookDate, val time: Long, val hasNext: Boolean, val presenter: PtmBookListener, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; the stored flags plus the force bit 1 are passed
        // instead.
        PtmBookListContent.SlotGroup(
            bookDate,
            time,
            hasNext,
            presenter,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

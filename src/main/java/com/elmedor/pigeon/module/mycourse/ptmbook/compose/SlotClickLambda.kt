/*
 * Click handler tied to one TimeBookSlot; invoking it passes that slot to the listener's
 * onSlotSelected.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.TimeBookSlot

class SlotClickLambda(val presenter: PtmBookListener, val slot: TimeBookSlot) : Function0<Unit> {
    override fun invoke() {
        presenter.onSlotSelected(slot)
    }
}

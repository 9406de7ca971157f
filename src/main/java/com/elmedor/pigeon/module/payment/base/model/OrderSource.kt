package com.elmedor.pigeon.module.payment.base.model

/**
 * Where the order being paid comes from, for the order's event logs: the live room it was sold in
 * and the source page's id; 0 when none.
 */
object OrderSource {
    @JvmStatic
    var liveRoomId: Int = 0

    @JvmStatic
    var orderSourceId: Int = 0
}

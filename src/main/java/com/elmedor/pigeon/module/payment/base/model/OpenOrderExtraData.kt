/*
 * Open payload class; activity, episode and sale ids default to 0.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.IData

open class OpenOrderExtraData(
    val activityId: Long = 0,
    val liveBoatEpisodeId: Int = 0,
    val liveSaleId: Long = 0,
) : IData

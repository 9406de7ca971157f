/*
 * Start and end times of an upcoming agenda, defaulting to 0.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.BaseData

class PayForwardComingAgenda(
        val startTime: Long = 0,
        val endTime: Long = 0,
) : BaseData()

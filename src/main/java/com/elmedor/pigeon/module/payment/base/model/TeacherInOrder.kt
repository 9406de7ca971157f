package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.BaseData

/** The teacher of an order item, as the order's JSON carries it. */
class TeacherInOrder(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
) : BaseData()

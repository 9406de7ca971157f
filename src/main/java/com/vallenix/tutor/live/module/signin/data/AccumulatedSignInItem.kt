package com.vallenix.tutor.live.module.signin.data

import com.elmedor.pigeon.common.model.IData

/**
 * 累计签到次数
 */
data class AccumulatedSignInItem (
        // 金币数
        val coinCount: Int = 0,
        // 签到天数
        val dayCount: Int = 0
) : IData

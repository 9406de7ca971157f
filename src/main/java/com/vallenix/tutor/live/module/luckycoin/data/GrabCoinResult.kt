package com.vallenix.tutor.live.module.luckycoin.data

import com.elmedor.pigeon.common.model.BaseData

/**
 * The coins granted by one grab of the lucky coin before class.
 */
data class GrabCoinResult(val coinCount: Int = 0) : BaseData()

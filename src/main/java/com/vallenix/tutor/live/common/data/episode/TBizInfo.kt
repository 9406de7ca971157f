/*
 * Pairs an integer type, default zero, with an optional string key.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class TBizInfo(val type: Int = 0,val key: String? = null) : IData

/*
 * Carries a single optional resource id string, null by default.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class TImageMessageInfo(val resourceId: String? = null) : IData

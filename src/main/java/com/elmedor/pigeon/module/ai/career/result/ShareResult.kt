package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.pigeon.common.model.IData

/**
 * Response of the share-reward call: the coins granted.
 */
data class ShareResult(val coinCount: Int = 0) : IData

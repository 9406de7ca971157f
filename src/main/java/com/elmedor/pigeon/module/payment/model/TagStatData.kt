/*
 * Pairs a required tag string with its required choseCount.
 */
package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.IData

data class TagStatData(
    val tag: String,
    val choseCount: Int,
) : IData

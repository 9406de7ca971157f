package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData

/**
 * 约课、改课结果数据
 */
data class PtmBookResult(val bookedInfo: PtmBookedInfo? = null) : IData

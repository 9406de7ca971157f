package com.vallenix.tutor.live.module.biz

import com.elmedor.pigeon.common.model.BaseData

/** The JSON main data of a biz file, as BizDataType parses it. */
open class BizData : BaseData()

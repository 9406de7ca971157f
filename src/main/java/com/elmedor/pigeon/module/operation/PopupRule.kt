package com.elmedor.pigeon.module.operation

import com.elmedor.pigeon.common.model.BaseData

/**
 * 弹窗规则
 */
class PopupRule(val duration: Long = 0, val limit: Int = 0) : BaseData()

package com.elmedor.pigeon.module.operation

import com.elmedor.pigeon.common.model.BaseData

/**
 * 弹窗配置Model
 */
class HomePopupInfo(val popups: List<HomePopupConfig>? = null) : BaseData()

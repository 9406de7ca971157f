package com.elmedor.pigeon.module.operation

import com.elmedor.pigeon.common.model.BaseData

/**
 * 首页弹窗信息
 *
 */
class HomePopupConfig(
    val id: Int = 0,
    val rule: PopupRule? = null,
    val imgId: String? = "",
    val jumpUrl: String? = "",
) : BaseData()

package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.pigeon.common.model.BaseData

/**
 * 开课之前的配置
 */
data class BeforeStartConfig(
    val masking: Boolean = true,
    val coin: Boolean = false,
    val coinTimeInterval: Long = 120000,
    val game: Boolean = false,
    val gameImageId: String? = "",
    val gameUrl: String? = ""
) : BaseData()

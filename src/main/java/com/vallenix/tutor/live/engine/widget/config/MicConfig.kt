package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.pigeon.common.model.BaseData

/**
 * @description 连麦相关配置
 */
data class MicConfig(
    val micQueueCountThreshold: Int = 0
) : BaseData()

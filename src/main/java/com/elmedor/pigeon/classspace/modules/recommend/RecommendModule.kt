package com.elmedor.pigeon.classspace.modules.recommend

import com.elmedor.pigeon.classspace.modules.ClassSpaceModule
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo

/**
 * The module that recommends an open session course.
 */
interface RecommendModule : ClassSpaceModule {
    fun showRecommend(info: OpenSessionRecommendBCInfo)
}

/*
 * Holds the upcoming outline items for the open live brief outline module.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem

/**
 * OpenLive简要大纲模块数据
 * 显示即将推出的课程大纲
 */
data class OpenLiveBriefOutlineData(
    @JvmField val comingOutlineItems: List<OpenLiveOutlineItem>?
) : ModuleState {
    /**
     * A null or empty item list reports no content.
     */
    override fun hasContent(): Boolean = !comingOutlineItems.isNullOrEmpty()
}

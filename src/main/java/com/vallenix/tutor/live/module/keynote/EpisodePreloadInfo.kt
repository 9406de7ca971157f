/*
 * Holds one episode's preload resources as two lists, main and dynamic-content, each built from
 * nullable input with null elements dropped.
 */
package com.vallenix.tutor.live.module.keynote

import com.elmedor.pigeon.common.model.BaseData

/**
 * 小节的资源预缓存信息
 */
class EpisodePreloadInfo(
        val episodeId: Int = 0,
        private val resources: List<ResourceInfo>? = null,
        private val dynamicContents: List<DynamicContentResourceInfo>? = null
) : BaseData() {

    /**
     * Built once on first access and then cached, so later edits to this mutable list persist and
     * are seen by isEmpty and resourceCount.
     */
    val mainResources: MutableList<ResourceInfo> by lazy {
        resources?.filterNotNull()?.toMutableList() ?: mutableListOf<ResourceInfo>()
    }

    val dynamicContentResources: MutableList<DynamicContentResourceInfo> by lazy {
        dynamicContents?.filterNotNull()?.toMutableList() ?: mutableListOf<DynamicContentResourceInfo>()
    }

    val isEmpty: Boolean
        get() = mainResources.isEmpty() && dynamicContentResources.isEmpty()

    val resourceCount: Int
        get() {
            val keynoteCount = mainResources.size
            val dynamicContentCount = dynamicContentResources.size
            // For example, 3 main plus 2 dynamic-content resources gives 5.
            return keynoteCount + dynamicContentCount
        }
}

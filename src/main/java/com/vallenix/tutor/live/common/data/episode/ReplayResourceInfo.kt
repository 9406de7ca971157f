/*
 * Carries an episode id, its offline size in bytes and its dynamic-content resources.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.module.keynote.DynamicContentResourceInfo

data class ReplayResourceInfo(val episodeId: Int, val offlineSizeInByte: Int, val dynamicContents: List<DynamicContentResourceInfo>) : BaseData()

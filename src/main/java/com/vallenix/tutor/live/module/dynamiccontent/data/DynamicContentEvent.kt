package com.vallenix.tutor.live.module.dynamiccontent.data

import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo

/**
 * The dynamic contents (zip, H5, gif) of the courseware pages, posted when the keynote is known.
 */
class DynamicContentEvent(@JvmField val contentInfos: List<DynamicContentInfo>)

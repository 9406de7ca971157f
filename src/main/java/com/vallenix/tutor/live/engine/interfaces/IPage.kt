package com.vallenix.tutor.live.engine.interfaces

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.wrappers.common.PageStateDegradeInfo

/**
 * resourceId is never null, but callers must handle a null page type and null degrade info.
 */
interface IPage : UnProguard {
    val id: Int

    val resourceId: String

    val resourceIndex: Int

    val pageType: PageType?

    val degradeInfo: PageStateDegradeInfo?
}

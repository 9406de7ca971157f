package com.elmedor.pigeon.module.ai.career.models

import com.elmedor.pigeon.infra.frog.FrogTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Page switches of the career screen: the upload and result pages send the page to go to, and
 * AiCareerFragment follows them.
 */
object CareerEventHelper {
    private val eventsMutable = MutableSharedFlow<AiCareerType>(extraBufferCapacity = 8)
    val events: SharedFlow<AiCareerType> = eventsMutable

    fun send(type: AiCareerType) {
        track(type)
        eventsMutable.tryEmit(type)
    }

    fun track(type: AiCareerType) {
        FrogTracker.create().log("/event/Genie/DreamBooth/${type.value}/Display")
    }
}

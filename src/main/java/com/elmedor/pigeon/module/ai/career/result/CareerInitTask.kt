/*
 * When invoked, preloads the session's sample images first, then tracks an event for the default
 * career type.
 */
package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.models.AiCareerType
import com.elmedor.pigeon.module.ai.career.models.CareerEventHelper

class CareerInitTask {

    suspend operator fun invoke() {
        CareerSession.preloadSampleImages()
        CareerEventHelper.track(AiCareerType.DEFAULT)
    }
}

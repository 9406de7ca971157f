/*
 * Keeps the most recently fetched career details as process-wide state and warms the image cache
 * from them. CareerViewModel stores the details here after each fetch and then calls one of the
 * preload functions. The getters read whatever is stored and fall back to fallbackTaskId or an
 * empty name when nothing is loaded.
 */
package com.elmedor.pigeon.module.ai.career

import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.module.ai.career.models.AiCareerDetails

object CareerSession {
    var currentDetails: AiCareerDetails? = null

    var sessionCounter = 0

    // Falls back to fallbackTaskId only when no task is loaded
    fun taskId() = currentDetails?.task?.id ?: fallbackTaskId
    var fallbackTaskId = 0

    fun careerName() = currentDetails?.task?.careerConfig?.name.orEmpty()

    suspend fun preloadTaskImages() {
        val details = currentDetails ?: return
        val images = details.task?.images ?: return
        // A null id still reaches loadImage, as a null URL, instead of skipping the call.
        ImageLoader.loadImage(AppContext.context, images.genImageId?.let { toOssUrlOrDefault(it) })
        ImageLoader.loadImage(AppContext.context, images.orgImageId?.let { toOssUrlOrDefault(it) })
    }

    suspend fun preloadSampleImages() {
        val details = currentDetails ?: return
        val sample = details.items?.firstOrNull() ?: return
        ImageLoader.loadImage(AppContext.context, sample.orgImageId?.let { toOssUrlOrDefault(it) })
        // Only the first generated image of the first item is preloaded, and this call is skipped
        // when that id is absent.
        sample.genImageIds?.firstOrNull()?.let {
            ImageLoader.loadImage(AppContext.context, toOssUrlOrDefault(it))
        }
    }
}

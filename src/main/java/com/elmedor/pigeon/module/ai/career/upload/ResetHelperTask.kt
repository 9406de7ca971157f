/*
 * A coroutine task that calls ImageClipHelper.reset(null) on the caller's dispatcher. It ignores
 * the scope it is given.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.module.ai.career.upload.helpers.ImageClipHelper
import kotlinx.coroutines.CoroutineScope

/**重置帮助类的状态
 */
internal class ResetHelperTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImageClipHelper.reset(null)
    }
}

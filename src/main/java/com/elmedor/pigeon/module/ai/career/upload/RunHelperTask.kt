/*
 * A coroutine task that runs ClearClippedImagesTask.clear on Dispatchers.IO. It suspends the
 * caller until the clear returns and does not use the scope it is given.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.module.ai.career.upload.helpers.ClearClippedImagesTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**在IO线程执行 [ClearClippedImagesTask]
 */
internal class RunHelperTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ClearClippedImagesTask.clear() }
    }
}

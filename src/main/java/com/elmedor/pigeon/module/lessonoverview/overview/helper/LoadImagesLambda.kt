/*
 * A suspend function object that, when run, has its owner load every image starting at index 0;
 * the scope argument is not used.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.helper

import kotlinx.coroutines.CoroutineScope

/**
 * 从第一张开始加载图片的协程体。
 */
class LoadImagesLambda(private val owner: OverviewImageLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadImagesFrom(owner.fragment.requireContext(), 0)
    }
}

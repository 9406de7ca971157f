/*
 * Runs the thumbs-up animation. start clears existing bubbles and marks it running, then adds
 * bubbles in a coroutine loop at random intervals until cancelled. Errors and destroy both cancel
 * the loop, clear bubbles and mark it stopped.
 */
package com.vallenix.tutor.live.mini.modules.thumbsup

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.mini.modules.MiniModuleController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class ThumbsUpPresenter2 : MiniModuleController<ThumbsUpView>() {
    private var loopJob: Job? = null
    override fun start() {
        // Cancels any earlier loop so a repeated start does not run two loops at once.
        loopJob?.cancel()
        module?.clearThumbsUps()
        module?.setThumbsUpRunning(true)
        // 以随机间隔持续点赞
        loopJob = launch {
            while (true) {
                module?.addThumbsUp()
                // Waits 300 to 799 ms, because the upper bound of nextLong is exclusive.
                delay(Random.nextLong(300, 800))
            }
        }
    }

    override fun onError(event: EngineErrorEvent) = onDestroy(false)

    // The class stopped (left, ended or another room took the engine): the bubbles stop with it.
    override fun onDestroy(isFinishing: Boolean) {
        loopJob?.cancel()
        module?.clearThumbsUps()
        module?.setThumbsUpRunning(false)
    }
}

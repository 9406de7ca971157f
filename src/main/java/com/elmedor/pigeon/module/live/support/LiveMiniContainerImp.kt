package com.elmedor.pigeon.module.live.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveMiniContainer
import com.elmedor.android.mediator.live.LiveMiniContainerDelegate
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.vallenix.tutor.live.mini.LiveMiniContainerWrapper
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The mini classroom view that the live service gives a host page (the home live zone): showOverlay
 * fetches the episode (through its lesson, else the user's grade) and enters the mini classroom of
 * [wrapper] with it, then tells the page; setTitle (the page's openRoom, its title the reason) moves
 * the classroom to ENTERED, which starts the engine; hideControls leaves it. While the page is paused
 * under another (a live room, which has the engine) neither enters. The page hears the classroom's
 * visibility, state and close through [outerDelegate].
 */
class LiveMiniContainerImp(context: Context) : LiveMiniContainer(context) {
    var outerDelegate: LiveMiniContainerDelegate? = null
    var wrapper: LiveMiniContainerWrapper? = null

    override fun showOverlay(lessonId: Int, source: Int, delayMillis: (() -> Unit)?) {
        val episodeId = lessonId
        val paidLessonId = source
        MainScope().launch {
            val episode = runCatching {
                if (paidLessonId > 0) {
                    LiveRoomHelper.episodeApi.getLessonEpisode(paidLessonId, episodeId)
                } else {
                    LiveRoomHelper.episodeApi.getGradeEpisode(Mediator.userService().getGradeValue(), episodeId)
                }
            }.getOrNull()
            if (!pagePaused() && wrapper?.enterClassroom(episode?.let { JsonHelper.toJson(it) }) == true) {
                delayMillis?.invoke()
            }
        }
    }

    override fun hideControls() {
        wrapper?.leaveClassroom("hideControls")
    }

    override fun setTitle(title: String) {
        if (!pagePaused()) wrapper?.controller?.changeState(MiniClassroomState.ENTERED, title)
    }

    private fun pagePaused() = findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false

    /** The mini classroom loads no page of its own. */
    override fun loadUrl(sourceUrl: String) {
    }
}

/*
 * Keeps the game URL from the room config's before-start settings and shows the entrance once per
 * new URL. A tap logs the click and opens that URL in the view's web layer.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

/**
 * The before-class interaction: when the room config's before-start config offers a game page, the
 * room shows its entrance; a tap opens the page in the room's web layer.
 */
class LiveBeforeClassInteractionPresenter : BaseP<BeforeClassInteractionView>(), CornerstoneListener {
    private var gameUrl: String? = null

    override fun getViewClass(): Class<BeforeClassInteractionView> = BeforeClassInteractionView::class.java

    override fun detach() {
        // The view is released while v is still set, before super.detach.
        v?.release()
        super.detach()
    }

    override fun onUserData(data: IUserData) {
        if (data !is RoomConfig) return
        val config = GlobalWidgetConfig.getGlobalWidgetConfig(data)?.beforeStartConfig ?: return
        val url = config.gameUrl
        // Only a game config with a non-blank URL that differs from the stored one shows the
        // entrance. A repeat of the same URL does nothing, and a later config with game off leaves
        // the earlier URL and entrance in place.
        if (config.game && !url.isNullOrBlank() && url != gameUrl) {
            gameUrl = url
            v?.showEntrance()
        }
    }

    fun onClickEntrance() {
        FrogLogger.log("/click/Classroom/BeforeClass/Interaction/Entrance")
        // Before any game config arrives, gameUrl is null and a tap only logs.
        gameUrl?.let { v?.loadWebPage(it) }
    }

    fun onInteractionViewShow() {
        FrogLogger.log("/event/Classroom/BeforeClass/Interaction/Display")
    }
}

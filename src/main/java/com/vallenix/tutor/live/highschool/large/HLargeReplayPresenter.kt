package com.vallenix.tutor.live.highschool.large

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.ReplayEngineListener

/**
 * The replay screen's own presenter: the replay engine's media info, loading state and media sync
 * go to the screen.
 */
class HLargeReplayPresenter : BaseP<ReplayView>() {

    val replayControllerCallback: ReplayEngineListener by lazy { ReplayMediaListener(this) }
}

package com.vallenix.tutor.live.engine.interfaces

import com.vallenix.tutor.live.common.interfaces.UnProguard

interface IStageInfo : UnProguard {
    /**
     * The list may be null, so check it before indexing it with activeStageIndex.
     */
    val stageList: List<IStage>?

    val activeStageIndex: Int
}

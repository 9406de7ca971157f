package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface IStageInfo extends UnProguard {
    /**
     * The list may be null, so check it before indexing it with getActiveStageIndex.
     */
    @Nullable
    List<IStage> getStageList();

    int getActiveStageIndex();
}

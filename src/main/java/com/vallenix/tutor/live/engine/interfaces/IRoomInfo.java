package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState;

import org.jetbrains.annotations.Nullable;

/**
 * Start time and playing state are both writable, and the playing state may be set to null.
 */
public interface IRoomInfo extends UnProguard {

    boolean isTeacherInRoom();

    @Nullable
    IMemberShip getMembership();

    @Nullable
    IStageInfo getStageInfo();

    long getStartTime();

    @Nullable
    PlayingState getPlayingState();

    void setPlayingState(@Nullable PlayingState playingState);

    void setStartTime(long startTime);
}

/*
 * Contract a room-status presenter queries for the current room info, a sign-in config flag and an
 * optional before-start config.
 */
package com.vallenix.tutor.live.module.roomstatus;

import com.vallenix.tutor.live.engine.interfaces.IRoomInfo;
import com.vallenix.tutor.live.engine.widget.config.BeforeStartConfig;

import org.jetbrains.annotations.Nullable;

public interface RoomInfoStatusHandler<TRoomInfo extends IRoomInfo> {

    TRoomInfo getRoomInfo();

    boolean isSignInConfigNullOrNotOpen();

    @Nullable
    BeforeStartConfig getBeforeStartConfig();
}

package com.vallenix.tutor.live.module.backdoor;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import kotlinx.coroutines.h0;

import org.jetbrains.annotations.NotNull;

/**
 * Gives handlers the room and a target for locally built user data.
 */
public interface BackdoorCallback extends h0 {
    @NotNull
    RoomInterface getRoomInterface();

    void onLocalUserData(@NotNull IUserData iUserData);
}

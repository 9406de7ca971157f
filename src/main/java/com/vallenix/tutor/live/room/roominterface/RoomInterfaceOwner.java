package com.vallenix.tutor.live.room.roominterface;

import com.vallenix.tutor.live.common.interfaces.UnProguard;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for objects that expose and accept a RoomInterface instance.
 */
public interface RoomInterfaceOwner extends UnProguard {

    @NotNull
    RoomInterface getRoomInterface();

    void inject(@NotNull RoomInterface roomInterface);

}

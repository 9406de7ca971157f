/*
 * Gives a handler access to the room: it returns the room interface and accepts user data, either
 * made locally or to be sent. It is also a coroutine scope and a room interface owner.
 */
package com.vallenix.tutor.live.module.backdoor;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.vallenix.tutor.live.room.roominterface.RoomInterfaceOwner;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface BackdoorCallback extends CoroutineScope, RoomInterfaceOwner {
    @NotNull
    RoomInterface getRoomInterface();

    void onLocalUserData(@NotNull IUserData iUserData);

    void sendUserData(@NotNull IUserData iUserData);
}

/*
 * Describes a server notice: whether it asks for the room to be destroyed, an optional message,
 * and a wait value for that destroy.
 */
package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;

import org.jetbrains.annotations.Nullable;

public interface IServerNotify extends UnProguard {

    boolean isDestroyRoomNotify();

    @Nullable
    String getMessage();

    long getDestroyRoomWait();
}

package com.vallenix.tutor.live.room;

/**
 * What a room screen does when the room's state says the class is over (the live room leaves the
 * room, the replay pins its progress to the end).
 */
public abstract class RoomStateCallback {

    public abstract void onClassEnd();
}

package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the user enters the room.
 */
object EnterRoomEvent

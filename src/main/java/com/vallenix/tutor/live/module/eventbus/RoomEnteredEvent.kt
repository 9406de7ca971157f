package com.vallenix.tutor.live.module.eventbus

/**
 * Posted once the room has been entered.
 */
object RoomEnteredEvent

/*
 * Lets an object receive its RoomInterface through inject and read it back afterwards.
 */
package com.vallenix.tutor.live.room.roominterface

import com.vallenix.tutor.live.common.interfaces.UnProguard

interface RoomInterfaceOwner : UnProguard {
    val roomInterface: RoomInterface

    fun inject(roomInterface: RoomInterface)
}

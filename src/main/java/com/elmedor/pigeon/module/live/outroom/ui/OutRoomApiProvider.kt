/*
 * Lazy initializer that returns a new OutRoomApi on each invoke; instance is one shared provider
 * object.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import com.elmedor.pigeon.module.live.outroom.api.OutRoomApi

class OutRoomApiProvider : Function0<OutRoomApi> {

    companion object {
        val instance = OutRoomApiProvider()
    }

    override fun invoke(): OutRoomApi {
        return OutRoomApi()
    }

}

package com.vallenix.tutor.live.mini.modules

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.room.RoomHandler
import com.vallenix.tutor.live.room.roominterface.RoomInterface

/**
 * The presenter of a mini module. Its view is the module's [MiniModuleEngine], set as
 * [eventHandler]; [module] is that view as V. Its coroutines run under [job].
 */
abstract class MiniModuleController<V : MvpView> : BaseCoroutineP<V>(), MiniModule, RoomHandler.MessageHandler {

    var eventHandler: MiniModuleEngine<*>? = null

    @Suppress("UNCHECKED_CAST")
    val module: V?
        get() = eventHandler as? V

    override fun inject(roomInterface: RoomInterface) {
        super.inject(roomInterface)
        onInjectRoom(roomInterface)
    }

    open fun onInjectRoom(roomInterface: RoomInterface) {}

    open fun onRoomPageChanged(anInterface: RoomInterface?) {}

    override fun release() {
        job.cancel()
        eventHandler = null
    }
}

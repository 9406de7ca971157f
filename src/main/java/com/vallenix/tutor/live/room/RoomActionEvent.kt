package com.vallenix.tutor.live.room

import org.greenrobot.eventbus.EventBus

/**
 * A room state change posted on the EventBus for one episode. type says what changed (0 enter
 * result, 1 room info, 2 keynote without resources, 3 resources to download, 4 page to show,
 * 5 lesson started, 6 class over) and args carries its data.
 */
class RoomActionEvent(@JvmField val episodeId: Int) {

    var type: Int = -1

    var args: Array<out Any?>? = null
        private set

    fun setData(vararg data: Any?) {
        args = data
    }

    fun post() {
        EventBus.getDefault().post(this)
    }
}

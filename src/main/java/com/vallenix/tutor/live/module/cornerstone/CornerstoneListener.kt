package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * A module that takes the room's user data from the corner stone presenter, in registration order.
 */
interface CornerstoneListener {
    fun onUserData(userData: IUserData)
}

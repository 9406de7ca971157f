package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * What the room and the modules ask of the corner stone presenter: register for user data and
 * radio messages; the backdoor feeds simulated user data through it.
 */
interface CornerStoneContract {
    fun onBackdoorUserData(userData: IUserData)

    fun registerUserDataHandler(listener: CornerstoneListener?)

    fun registerRadioMessageHandler(listener: RadioMessageHandler?)
}

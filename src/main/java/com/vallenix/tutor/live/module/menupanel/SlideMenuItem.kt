package com.vallenix.tutor.live.module.menupanel

/**
 * An item of the room's slide menu (1 teacher video, 2 eye shield, 3 do not disturb). Toggling an
 * item reaches the modules as room message 28 with the item; a module posts an item on the
 * EventBus to update what the menu shows. A null field leaves that part as it is.
 */
data class SlideMenuItem(
    val id: Int,
    val visible: Boolean? = null,
    val enable: Boolean? = null,
    val selected: Boolean? = null,
    val on: Boolean? = null
)

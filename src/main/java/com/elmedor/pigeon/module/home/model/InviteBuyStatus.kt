package com.elmedor.pigeon.module.home.model

/**
 * The state of the user's invite-buy reward, as the entrance endpoint names it.
 */
enum class InviteBuyStatus(val value: String) {
    INIT("init"),
    ONGOING("ongoing"),
    FINISHED("finished"),
    UNKNOWN("unknown")
}

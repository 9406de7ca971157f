package com.elmedor.pigeon.usercollect.model

/** The pieces of the profile that the user-info collection asks for. */
enum class UserInfoType {
    NICKNAME,
    AVATAR,
    ALTERNATE_NUMBER,
    BOARD,
    STATE,
}

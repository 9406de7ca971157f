package com.elmedor.pigeon.usercollect.model

/**
 * The pieces of the profile that the user-info collection asks for; [value] names it in the
 * tracked events, [isInputType] the ones that are typed (the keyboard stays up for them).
 */
enum class UserInfoType(val value: String, val isInputType: Boolean) {
    NICKNAME("nickname", true),
    AVATAR("avatar", false),
    ALTERNATE_NUMBER("alternateNumber", true),
    BOARD("board", false),
    STATE("state", false),
}

package com.elmedor.pigeon.usercollect.model

/** Where the user-info collection was opened; [value] goes to the tracked events. */
enum class UserInfoCollectFrom(val value: String) {
    FROM_PROFILE("profile"),
    FROM_CLASS_SPACE("class_space"),
}

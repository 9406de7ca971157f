package com.elmedor.pigeon.usercollect.model

/** One piece of the profile to collect, with its current value (null or empty when unset). */
data class UserInfoItem(val type: UserInfoType, val value: String? = null)

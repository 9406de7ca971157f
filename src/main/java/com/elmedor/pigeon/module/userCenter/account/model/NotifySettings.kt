package com.elmedor.pigeon.module.userCenter.account.model

/** The signed-in user's notification settings: whether reminder calls (IVR) are on. */
data class NotifySettings(val ivrEnabled: Boolean = false)

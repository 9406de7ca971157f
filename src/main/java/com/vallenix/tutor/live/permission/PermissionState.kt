package com.vallenix.tutor.live.permission

/**
 * The room's permission state that the mic modules share: whether the rationale was shown once,
 * whether applying for the mic is held back, and who hears of a failed audio check.
 */
object PermissionState {
    @JvmStatic
    var rationaleShown = false

    @JvmStatic
    var isMicInterceptEnabled = false

    @JvmStatic
    var interceptApplyMic = false

    @JvmStatic
    var failureCallback: ((String?) -> Unit)? = null
}

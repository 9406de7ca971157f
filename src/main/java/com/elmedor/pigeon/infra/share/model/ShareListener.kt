package com.elmedor.pigeon.infra.share.model

/** Told how a share asked for through [com.elmedor.pigeon.infra.share.ShareManager] ended. */
interface ShareListener {
    /** The share went out, or ended without an error (the image could not be loaded, too). */
    fun onShareFinished()

    fun onShareFailed()

    /** The user closed the method list without choosing. */
    fun onShareCancelled() = onShareFinished()
}

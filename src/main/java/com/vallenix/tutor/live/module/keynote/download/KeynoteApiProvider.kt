package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.network.api.KeynoteApi

object KeynoteApiProvider : () -> KeynoteApi{
    /**
     * The preload manager's first api; the live module's cancel() gives it a fresh one.
     */
    override fun invoke(): KeynoteApi {
        return KeynoteApi()
    }
}

package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.network.api.KeynoteApi

object KeynoteApiProvider : () -> KeynoteApi{
    /**
     * Used through lazy, so the api is built only on first access.
     */
    override fun invoke(): KeynoteApi {
        return KeynoteApi()
    }
}

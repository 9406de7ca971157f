package com.vallenix.tutor.live.module.keynote.mvp

import com.vallenix.tutor.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.tutor.live.module.keynote.ui.RenderCallback

/**
 * What the keynote presenter hears: its courseware downloads, page renders and the loading state.
 */
interface KeynotePresenterContract : KeynoteDownloadManager.DownloadListener2, RenderCallback {
    fun onKeynoteLoading()
    fun onFinishKeynoteLoading()
}

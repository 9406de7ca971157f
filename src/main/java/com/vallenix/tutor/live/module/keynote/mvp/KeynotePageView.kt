/*
 * Lists what the keynote presenter asks of the courseware area: bind it, preload a page, show
 * tips, resize the content, and draw a degrade tip, a blank page or a PDF page, with a
 * RenderCallback.
 */
package com.vallenix.tutor.live.module.keynote.mvp

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.keynote.ui.RenderCallback

/**
 * The room's courseware area as the keynote presenter drives it.
 */
interface KeynotePageView : MvpView {
    fun setPresenter(presenter: KeynotePresenter)
    fun preloadPage(path: String?)
    fun showNetworkTip()
    fun updateContentSize(width: Int, height: Int)
    fun showDegradeTip(message: String?, callback: RenderCallback)
    fun showBlankPage(callback: RenderCallback?)
    fun showPdfPage(path: String?, pageNumber: Int, callback: RenderCallback?)
}

package com.vallenix.tutor.live.module.keynote.ui

/**
 * The keynote view's loading state: a page is shown (or blank), a page image loaded or failed, or
 * the page's file is not downloaded yet.
 */
interface KeynoteLoadDelegate {
    fun hideLoading()
    fun setLoadSuccess(success: Boolean)
    fun onFileNotFound()
}

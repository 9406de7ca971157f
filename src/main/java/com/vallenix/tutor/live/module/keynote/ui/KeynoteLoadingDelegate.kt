/*
 * Interface with two no-argument calls, showLoading and hideLoading, for implementers.
 */
package com.vallenix.tutor.live.module.keynote.ui

interface KeynoteLoadingDelegate {
    fun showLoading()
    fun hideLoading()
}

/*
 * Contract for a poll question panel that can be shown or slid away.
 */
package com.vallenix.tutor.live.module.ptmpoll

interface PtmPollDisplay : com.vallenix.tutor.live.common.mvp.MvpView {

    /**
     * 显示问题
     */
    fun showQuestion()

    /**
     * 隐藏view
     */
    fun hide()
}

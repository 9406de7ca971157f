package com.vallenix.tutor.live.mini.modules.keynote

import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentPresenter

/**
 * The mini keynote's presenter as its view calls it.
 */
interface KeynoteMiniPresenterApi {
    val dynamicContentPresenter: DynamicContentPresenter?

    fun onKeynoteLoading()

    fun onFinishKeynoteLoading()
}

/*
 * Declares the calls the Genie screen makes into its presenter, on top of those inherited from
 * MvpPresenter. In GeniePresenter, onContentShown simply runs onFirstEnterShown, and stop cancels
 * the preload and next-story requests.
 */
package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus

/**
 * The Genie screen's actions: the buttons, page changes, playing state and the first-enter steps.
 */
interface IGeniePresenter : MvpPresenter<GenieView> {
    fun onPageChanged(item: GeniePageItem?, position: Int, count: Int)

    fun retry()

    fun onNextClick()

    fun onPlayClick()

    fun onLatestClick()

    fun onShareClick()

    fun onFirstEnterHide()

    fun onFirstEnterShown()

    fun onPlayStatusChanged(isPlaying: Boolean, status: GeniePlayStatus)

    fun onStoryPlayRequest(item: GeniePageItem)

    fun playStory(item: GeniePageItem, isUserAction: Boolean)

    fun stopPlayback()

    fun stop()

    fun onContentShown()
}

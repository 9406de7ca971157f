/*
 * Declares what the Genie presenter asks of its screen. GeniePresenter calls it from its
 * coroutines, and GenieHighlightListener posts onFirstEnterStatusChanged to it on the main thread.
 * A load ends with setStoryList, the status, the limit and next-button visibility, then
 * goToPreviousPage. Page moves come back through onPageChangedTo, setIndexTexts and
 * onTopicChanged, and playing goes through stopOtherStories and getTtsController.
 */
package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.genie.model.Event2
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import com.elmedor.pigeon.module.genie.model.GenieStoryItem
import com.elmedor.pigeon.module.genie.model.GenieStoryStatus
import com.elmedor.pigeon.module.genie.model.SentenceItem
import com.elmedor.pigeon.module.genie.tts.GenieTtsController

/**
 * What the Genie presenter shows: the story pages, their loading and playing state, the controls
 * and the first-enter animation.
 */
interface GenieView : MvpView {
    fun showShareDialog(title: String?, story: List<String>)

    fun onStoryStatusChanged(status: GenieStoryStatus)

    /**
     * Page numbers are 1-based as GeniePresenter passes them; 0 means that side has no page.
     */
    fun setIndexTexts(preItem: Int, curItem: Int, nextItem: Int)

    fun setStoryList(storyList: List<GenieStoryItem>)

    fun prependStoryList(storyList: List<GenieStoryItem>)

    fun onStoryStart(item: GenieStoryItem, isUserAction: Boolean)

    fun onStoryReady(item: GeniePageItem)

    fun onTopicChanged(item: GeniePageItem)

    fun playStory(item: GeniePageItem, isUserAction: Boolean)

    fun onPlayStatusChanged(storyId: Long, isPlaying: Boolean, status: GeniePlayStatus)

    fun setNextVisible(visible: Boolean)

    /**
     * GeniePresenter passes true while a next-story request runs and false when it ends, matching
     * the parameter name isLoading.
     */
    fun setNextEnabled(isLoading: Boolean)

    fun showNextButtonAnimation()

    fun onFirstEnterStatusChanged(event: Event2)

    fun setReachLimitVisible(visible: Boolean)

    fun setControlsVisible(visible: Boolean)

    fun setShareVisible(visible: Boolean)

    fun setHelpVisible(visible: Boolean)

    /**
     * GeniePresenter calls this without smooth scrolling after a load and with it from the latest
     * button.
     */
    fun goToPreviousPage(smoothScroll: Boolean)

    fun shouldShowFirstEnter(): Boolean

    fun onSentenceWaiting(pageId: Long, sentenceIndex: Int, isVisible: Boolean)

    fun onPlayProgress(pageId: Long, sentenceIndex: Int)

    fun onSentenceUpdated(pageId: Long, sentence: SentenceItem)

    fun onTextInput(text: String)

    fun onStoryPlayRequest(item: GeniePageItem)

    fun onPlayPointSentence(pageId: Long, sentenceIndex: Int)

    /**
     * oldIndex is -1 on the first change, before any page was shown.
     */
    fun onPageChangedTo(oldIndex: Int, newIndex: Int)

    fun stopOtherStories(activeItemId: Long)

    fun onStoryPause(item: GeniePageItem)

    fun getTtsController(): GenieTtsController
}

/*
 * Declares what the class space screen asks of its presenter, on top of MvpPresenter. It gives
 * attach and detach default bodies that keep the current screen in view.
 */
package com.elmedor.pigeon.classspace

import com.elmedor.pigeon.classspace.model.FeedItem
import com.elmedor.pigeon.classspace.model.FeedType
import com.elmedor.pigeon.classspace.modules.ClassSpaceModule
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader

/**
 * What the class space screen asks of its presenter. The presenter holds its view from attach to
 * detach.
 */
interface ClassSpaceContract : MvpPresenter<ClassSpaceView> {

    val listLoader: ListAdapterLoader<FeedItem>

    var view: ClassSpaceView?

    override fun attach(view: ClassSpaceView) {
        super.attach(view)
        // Stored after super.attach, so the base attach runs first; detach clears it whatever view
        // it is given.
        this.view = view
    }

    override fun detach(view: ClassSpaceView) {
        super.detach(view)
        this.view = null
    }

    fun sendEmojiReaction(item: FeedItem, emoji: String)

    fun showSearchHint(s: String)

    fun hideHeader()

    fun showLoading()

    fun onFeedTypeSelected(feedId: Int, type: FeedType, notice: String?)

    fun showModules(ds: Array<ClassSpaceModule>)

    fun showTitle(title: String?)

    fun hideLoading()

    fun showEmptyState()

    fun onEmojiPanelToggle(i: Int)

    fun onBlockMessage(s: String?)

    fun onShowText(s: String)

    fun showError()

    fun showEditUserInfoDialog()
}

/*
 * The open live outline's presenter contract: attaching a view, handing out the sessions' loader,
 * and reacting to a row's click or its teacher's click.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem

/** The open live outline's work: its sessions' loader and their clicks. */
interface OpenLiveOutlinePresenter : MvpPresenter<OpenLiveOutlineView> {
    fun setView(view: MvpView?)

    fun getView(): MvpView?

    fun getAdapterLoader(): ListAdapterLoader<OpenLiveOutlineItem>

    /**
     * Called for a click on the row itself.
     */
    fun onItemClick(item: OpenLiveOutlineItem)

    /**
     * Called for a click on the row's teacher.
     */
    fun onTeacherClick(item: OpenLiveOutlineItem)
}

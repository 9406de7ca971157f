/*
 * The open live outline screen's contract: it binds the sessions' loader, opens the live room,
 * replay, teacher page, lesson home or login, and shows the error, enrollment and loading feedback
 * the presenter asks for.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem

/** An open live lesson's outline: its sessions, and where their clicks lead. */
interface OpenLiveOutlineView : MvpView {
    fun getOutlineType(): String

    fun getListPresenter(): ListPresenterHelper

    /**
     * Takes loaders of any item subtype, because of the out projection.
     */
    fun bindLoader(loader: ListAdapterLoader<out OpenLiveOutlineItem>)

    fun openLiveRoom(liveId: Int, lessonId: Int)

    fun openReplay(liveId: Int, lessonId: Int)

    fun openTeacherPage(teacherId: Int)

    fun openLessonHome(lessonId: Int)

    fun openLogin()

    fun showApiError()

    fun showReplayErrorTip()

    fun showEnrollSuccessToast()

    /**
     * May return null when no dialog is shown.
     */
    fun showLoadingDialog(cancelable: Boolean): android.app.Dialog?

    fun hideLoading()

    fun onPageShow()

    fun onPageHide()
}

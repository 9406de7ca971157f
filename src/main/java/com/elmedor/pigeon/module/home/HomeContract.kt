package com.elmedor.pigeon.module.home

import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.model.user.UserPaidType
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance
import com.elmedor.pigeon.module.home.model.HomeFilter
import com.elmedor.pigeon.module.home.model.InviteBuyConfig
import com.elmedor.pigeon.module.home.model.LiveZoneLessonInfo
import com.elmedor.pigeon.module.home.model.MessageSummary
import com.elmedor.pigeon.module.home.ui.classsapce.ClassSpaceEntranceListener
import com.elmedor.pigeon.module.home.ui.invitebuy.InviteBuyListener
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem

/**
 * The home tab's presenter, as [HomeFragment] and its header views call it.
 */
interface HomeContract : MvpPresenter<HomeFloatView>, InviteBuyListener, ClassSpaceEntranceListener {
    fun onItemClick(productId: String?, position: Int, filter: HomeFilter)
    fun attachedView(): HomeFloatView?
    fun onBuyClick(item: BaseListItem)
    fun onLiveLessonClick(currentLesson: LiveZoneLessonInfo?, needOpen: Boolean)
    fun openLesson(position: Int)
    fun currentPaidType(): UserPaidType
    fun onPageResume(needRefresh: Boolean)
    fun syncGrade()
    fun bindView(view: HomeFloatView)
    fun onHomeTabChanged(homeTabId: HomeTab)
    fun openPage(className: String)
    fun openClassSpace(entrance: ClassSpaceEntrance)
    fun selectGrade()
    fun openUrl(url: String)
    fun onInviteClick(item: InviteBuyConfig)
    fun onClickRetryBtn()
    fun reloadList()
    fun onLiveZoneRefresh(from: String)
    fun onLessonClick(position: Int)
    fun remindLiveLesson(agendaId: Int, task: CalendarEvent, productId: String?)
    fun onDetailClosed()
    fun onPaidInfoChanged(firstOrderYear: String?, paidTypeStr: String?)

    /** A web page opened from the home tab was closed: the row it was opened from is refreshed. */
    fun onWebPageClosed() = onDetailClosed()

    /** The home activity got a result meant for the tab: the page is brought up to date. */
    fun onHomeActivityResult() = onPageResume(true)

    fun onGradeChanged() = syncGrade()

    fun onPaidTypeChanged(oldType: String?, newType: String?) = onPaidInfoChanged(null, newType)

    /** The message box entrance opens the message list under the summary's title. */
    fun onMessageBoxClick(summary: MessageSummary) {
        attachedView()?.openMessageList(summary.title ?: "")
    }

    override fun onInviteBuyClicked(inviteBuyConfig: InviteBuyConfig) = onInviteClick(inviteBuyConfig)

    override fun onEntranceClicked(entrance: ClassSpaceEntrance) = openClassSpace(entrance)
}

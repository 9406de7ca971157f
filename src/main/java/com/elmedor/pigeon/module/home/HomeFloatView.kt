package com.elmedor.pigeon.module.home

import android.os.Bundle
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.gradeselect.GradeSelectionCallback
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.mvp.list.ListPresenterView
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.module.home.model.BaseHomeItem
import com.elmedor.pigeon.module.home.model.HomePageShowStatus
import com.elmedor.pigeon.module.home.model.InviteBuyConfig
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.model.MessageSummary
import com.elmedor.pigeon.module.payment.base.model.OpenOrder

/**
 * The home tab's view, as [HomePagePresenter] drives it: the list of lessons, the header (live
 * zone, banner, class space entry), the invite-buy and message box entrances, and the pages it
 * opens.
 */
interface HomeFloatView : ListPresenterView<BaseHomeItem, HomeContract>, HomeBannerView2 {
    val mvpView: LoadingStateView
    fun setLiveZoneTitle(title: String)
    fun showCalendarPopup(event: CalendarEvent, userType: String?)
    fun updateShowStatus(status: HomePageShowStatus?)
    fun openUrl(url: String)
    fun showToast(message: String)
    fun openMessageList(title: String)
    fun onBookResult(success: Boolean)
    fun onReload()
    fun showGradeSelect(grade: Grade?, callback: GradeSelectionCallback)
    fun goToLogin()
    fun showNetworkError()
    fun openWebPage(url: String)
    fun openWebPageWithBundle(url: String, needBackToTop: Boolean)
    fun openLiveRoom(type: Int, classId: Int, apiResult: String)
    fun showGrade(grade: Grade)
    fun refresh()
    fun refreshLiveZone()
    fun openMyCourse(classId: Int, animated: Boolean)
    fun openClassSpace(classType: Int, classSpaceId: String?, targetId: Long, labelType: Int)
    fun openPayment(order: OpenOrder)
    fun showSubmittingDialog()
    fun hideLoading()
    fun showLiveZone(info: LiveZoneInfo?, title: String)
    fun showInviteBuy(config: InviteBuyConfig?)
    fun openLessonOverview()
    fun showEnrollSuccess()
    fun showMessageBox(summary: MessageSummary?)
    fun onCreateOrderError(e: TutorApiException, callback: (Bundle?) -> Unit)
    fun scrollToTop()

    /** Shows the floating window with this image, opening jumpUrl when tapped; null hides it. */
    fun showFloat(imgId: String?, jumpUrl: String?)
}

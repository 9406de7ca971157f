package com.elmedor.pigeon.module.userCenter

import android.net.Uri
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.business.TopBannerWidget
import com.elmedor.pigeon.model.common.app.BannerEntrance
import com.elmedor.pigeon.model.common.app.NotificationSummary
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.userCenter.model.BadgeWallData
import com.elmedor.pigeon.usercollect.model.UserInfoItem

/** The "me" tab as its presenter ([UserCenterPresenter]) and its click handlers see it. */
interface ScholarDetailCallback : MvpView {
    fun initView()
    fun setWidgetVisible(visible: Boolean)
    fun setAddWidgetBadgeVisible(visible: Boolean)
    fun showAddAppWidget()

    /** True when the user-info collect dialog was shown. */
    fun showUserInfoCollect(items: ArrayList<UserInfoItem>?): Boolean
    fun refreshBadges()
    fun showSummary(summary: NotificationSummary)
    fun showPendingOrder(item: IOrderListItem?, onClick: ((IOrderListItem) -> Unit)?)
    fun hideUserInfo()
    suspend fun fetchUser()
    fun showUser(user: User)

    /** True when the wall holds a collected badge. */
    fun updateBadgeWall(data: BadgeWallData?): Boolean
    fun showBanners(banners: List<BannerEntrance>?, widget: TopBannerWidget)
    fun showScholarYears(year: Int, years: List<Long>)
    fun openWebPage(url: String)
    fun openProfile(uri: Uri)
    fun showLogin()
    fun login()
}

/*
 * Runs one attempt to show a home popup. It fetches the popups for the user's grade, picks the
 * first one that passes canShowPopup and loads its image. The global gates are rechecked after
 * each suspending step, and the home tab must be current. It then shows HomePopupDialog and
 * records the show. If no popup qualifies, the notification permission dialog is offered instead,
 * and any exception is logged and ends the run.
 */
package com.elmedor.pigeon.helper

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.activity.HomeHost
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.image.putImageExtra
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.module.notification.NotificationPermissionDialog

/**
 * 作用：首页弹窗广告
 */
class HomePopupShowTask(
    private val helper: HomePopupHelper,
    private val activity: BaseActivity,
    private val host: HomeHost
) {
    suspend fun run() {
        try {
            val resp = helper.pigeonApi.fetchHomePopups2(Mediator.userService().gradeValue)
            // This is checked right after the fetch so that no image is loaded if another popup
            // was shown or the course reminder appeared during the request.
            if (!helper.isPopupAllowed(activity, "after getHomePopups response")) {
                return
            }
            // Response order decides priority; only the first qualifying popup is tried, and a
            // later failure does not fall back to the next one.
            val popup = resp.popups?.firstOrNull { helper.canShowPopup(it) }
            if (popup == null) {
                // This runs only when no popup qualifies; it is not reached when a popup is
                // rejected later.
                NotificationPermissionDialog.showIfNeeded(activity)
                Logger2.tag(HomePopupHelper.TAG)
                Logger2.debug("didn't show popup as no need show popup")
                return
            }
            // canShowPopup already rejected blank values, so these returns only handle
            // nullability.
            val imageUrl = popup.jumpUrl ?: return
            val imgUrl =
                popup.imgId?.toOssUrlOrDefault() ?: return

            val drawable = ImageLoader.loadDrawable(
                activity,
                imgUrl,
            ) {
                putImageExtra(it, "Home/Popup", popup.id.toString())
            }
            if (drawable == null) {
                Logger2.tag(HomePopupHelper.TAG)
                Logger2.debug("didn't show popup as loadDrawable failed id=${popup.id}, url=${imgUrl}")
                return
            }
            // This is rechecked because image loading suspends and the state may have changed
            // since the first check.
            if (!helper.isPopupAllowed(activity, "after drawableLoaded id=${popup.id}")) {
                return
            }
            if (host.tabController.currentTab != HomeTab.HOME) {
                Logger2.tag(HomePopupHelper.TAG)
                Logger2.debug("didn't show popup when current tab is not first tab")
                return
            }

            Logger2.tag(HomePopupHelper.TAG)
            Logger2.debug("showing popup id=${popup.id}")

            helper.trackPopupEvent("/event/Homepage/PicPopupDisplay", popup.id)
            val dialog = HomePopupDialog(activity).apply {
                setOnDismissListener(PopupDismissListener(popup, helper))
                this.imageUrl = imageUrl
                this.imageDrawable = drawable
                onDismissListener = {
                    Logger2.tag(HomePopupHelper.TAG)
                    Logger2.debug("click popup id=${popup.id}")
                    helper.trackPopupEvent("/click/Homepage/PicPopupClick", popup.id)
                }
                show()
            }
            helper.dialog = dialog
            // Recording happens after show(), so counts and the 10-minute gate reflect an actual
            // display.
            helper.markPopupShown(popup.id)
        } catch (e: Exception) {
            Logger2.tag(HomePopupHelper.TAG)
            Logger2.error(e, "")
        }
    }
}

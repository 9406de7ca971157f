/*
 * Handles clicks for three screens, chosen by selector, with secondTarget carrying the clicked
 * item's data. On CheckoutActivity it starts a Sodexo card payment when the device is online;
 * offline, it calls s4(false), registers a network receiver and shows a no-internet snackbar. On
 * OutlineAgendasDownloadView it forwards the agenda item to the delegate. On ExplorerBadgeDialog
 * it logs a share click and then starts a share of the badge.
 */
package com.payu.ui.view.activities

import android.view.View
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.share.ShareFrogEvent
import com.elmedor.pigeon.infra.share.ShareHelper
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem
import com.elmedor.pigeon.module.lessonhome.download.ui.OutlineAgendasDownloadView
import com.elmedor.pigeon.module.userCenter.badge.share.ExplorerBadgeShareView
import com.elmedor.pigeon.module.userCenter.dialog.ExplorerBadgeDialog
import com.elmedor.pigeon.module.userCenter.model.ExplorerRes

/** Click listener shared by several screens; [selector] tells which kind of screen [firstTarget] is. */
class ClickActionHandler(
    @JvmField val firstTarget: Any, @JvmField val secondTarget: Any?, @JvmField val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (firstTarget as CheckoutActivity).apply {
                // secondTarget may be null here, and the same possibly-null option goes both to
                // analytics and to a_4.P.
                val sodexoCardOption = secondTarget as SodexoCardOption?
                if (ViewUtils.isInternetAvailable(applicationContext)) {
                    // The payment event is logged before a_4.P is called. If a_4 is null, the
                    // event is still logged but no payment call is made.
                    AnalyticsUtils.logMakePaymentEvent(applicationContext, sodexoCardOption)
                    a_4?.P(sodexoCardOption)
                } else {
                    s4(false)
                    // s4(false) runs first, then the receiver is registered, and then the snackbar
                    // with the no-internet text and icon is shown on this activity.
                    NetworkManager.registerReceiver(applicationContext)
                    ViewUtils.showSnackBar(
                        applicationContext.getString(
                            com.payu.ui.R.string.payu_no_internet_connection
                        ), com.payu.ui.R.drawable.payu_no_internet, this
                    )
                }
            }
            1 -> (firstTarget as OutlineAgendasDownloadView).apply {
                // The cast needs a non-null AgendaListItem, so a null secondTarget throws before
                // the delegate is reached. A null delegate just skips the call.
                val item = secondTarget as AgendaListItem
                delegate?.onAgendaClick(item)
            }
            else -> (firstTarget as ExplorerBadgeDialog).apply {
                val explorer = secondTarget as ExplorerRes

                val frogLogger = FrogTracker.create()
                // A missing badge item or type is logged as an empty string, so the extra is
                // always set before the click path is logged.
                frogLogger.extra("contentType", badgeItem?.type ?: "")
                frogLogger.log("/click/Me/BadgeWallPopup/ShareButton")

                // The share event, content view and text are all set on the helper before share is
                // called with a null argument.
                val shareHelper = ShareHelper(context)
                shareHelper.frogEvent = ShareFrogEvent("/click/BCExplorer/StartShare")
                shareHelper.shareContent = ExplorerBadgeShareView(explorer)
                shareHelper.shareText =
                    ResourceUtils.getString(R.string.tutor_scholar_badge_share_text, explorer.level)
                shareHelper.share(null)
            }
        }
    }
}

/*
 * Holds one user's notification counts and badge flags, and derives a combined badge flag and a
 * tab count from them.
 */
package com.elmedor.pigeon.model.common.app

import com.elmedor.pigeon.common.model.IData

class NotificationSummary(
    val userId: Int = 0,
    var validCouponCount: Int = 0,
    var unreadCouponCount: Int = 0,
    val coinCount: Int = 0,
    val pendingOrderCount: Int = 0,
    var userInfoCollectPagePop: Boolean = false,
    val userBookedOsAttend: Boolean = false,
    val hasInProgressCoinReceiveRecord: Boolean = false,
    var hasNewScholarBadge: Boolean = false,
    var hasNewWeeklyBadge: Boolean = false,
    var hasNewExplorerBadge: Boolean = false
) : IData {
    /**
     * This is true when any of the three new-badge flags is set.
     */
    val hasNewBadge: Boolean
        get() = hasNewScholarBadge || hasNewWeeklyBadge || hasNewExplorerBadge
    /**
     * Only unread coupons and pending orders are summed; for example, 2 unread coupons and 1
     * pending order give 3.
     */
    val meTabNotificationCount: Int
        get() = unreadCouponCount + pendingOrderCount
}

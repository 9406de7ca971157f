package com.elmedor.pigeon.module.payment.ui

import android.view.View
import com.elmedor.pigeon.module.payment.databinding.TutorPaySuccessAttendGuideBinding
import com.elmedor.pigeon.module.payment.databinding.TutorPaySuccessGiftGuideBinding

/**
 * The guide area of the pay-success page ([rootView] holds its `guideViewStub`): the attend hint
 * ([calendarView]) or the gift card ([giftView]), each inflated once from the stub by the page;
 * [eventLogger] logs the guide's events with the page's order fields.
 */
class GuideController(val rootView: View, val eventLogger: (String) -> Unit) {
    var calendarView: TutorPaySuccessAttendGuideBinding? = null
    var giftView: TutorPaySuccessGiftGuideBinding? = null
}

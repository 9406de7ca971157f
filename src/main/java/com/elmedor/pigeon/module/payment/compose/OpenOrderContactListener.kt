/*
 * Turns contact card events into analytics and actions. Each display and each tap logs an event
 * under the page's id. Mentor taps pass the URL and an error string to ToastUtil, and phone taps
 * open the phone through Mediator.
 */
package com.elmedor.pigeon.module.payment.compose

import androidx.compose.ui.platform.ComposeView

import com.elmedor.android.common.CommonStrings
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtil
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.frog.trackEvent
import com.elmedor.pigeon.module.payment.ui.OrderConfirmPage

class OpenOrderContactListener(
    private val page: OrderConfirmPage,
    private val composeView: ComposeView
) : ComposeCallback {

    /**
     * Receives the mentor WhatsApp URL from ContactEntryRow, not a phone number.
     */
    override fun onInputChanged(phone: String) {
        page.pageId().trackEvent("/click/OrderConfirm/MentorTeacherBtn")
        ToastUtil.show(
            composeView.context,
            phone,
            ResourceUtils.getString(CommonStrings.tutor_mentor_navigator_error)
        )
    }

    override fun onSubmit(phone: String) {
        page.pageId().trackEvent("/click/OrderConfirm/PhoneBtn")
        // Uses composeView's context, so the phone action starts from the view that hosts the
        // card.
        Mediator.instance().openPhone(
            composeView.context,
            phone
        )
    }

    /**
     * Called from ContactEntryRow's LaunchedEffect; it logs one display event per kind and ignores
     * any other kind.
     */
    override fun onResult(kind: ContactKind) {
        if (kind == ContactKind.MentorTeacherKind) {
            page.pageId().trackEvent("/event/OrderConfirm/MentorTeacherBtn/Display")
        } else if (kind == ContactKind.PhoneKind) {
            page.pageId().trackEvent("/event/OrderConfirm/PhoneBtn/Display")
        }
    }
}

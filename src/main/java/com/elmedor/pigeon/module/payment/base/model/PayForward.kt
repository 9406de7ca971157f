/*
 * Holds chat links, an upcoming agenda, a first-enrollment flag and a private gift card exposed
 * via validGiftCard.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.BaseData

class PayForward(
        val whatsappGroupUrl: String? = null,
        val mentorWhatsappUrl: String? = null,
        val comingAgenda: PayForwardComingAgenda? = null,
        private val giftCard: GiftCardInfo? = null,
        val firstEnrolled: Boolean = false,
) : BaseData() {

  /**
   * Null unless quantity exceeds 0 and url is non-blank.
   */
  val validGiftCard: GiftCardInfo?
    get() = if (giftCard != null && giftCard.quantity > 0 && !giftCard.url.isNullOrBlank()) {
        giftCard
      } else null
}

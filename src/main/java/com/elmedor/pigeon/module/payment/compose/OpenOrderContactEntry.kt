/*
 * Holds the contact card's data: a phone number and a WhatsApp URL, both nullable.
 */
package com.elmedor.pigeon.module.payment.compose

import com.elmedor.pigeon.common.model.IData

class OpenOrderContactEntry (
    val phone: String? = null,
    // whatsapp url
    val mentorTeacherWhatsappUrl: String? = null,
): IData {
}

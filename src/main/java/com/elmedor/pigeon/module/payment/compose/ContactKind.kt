/*
 * A closed set of contact entries, each pairing an icon resource with a label resource for the
 * contact card.
 */
package com.elmedor.pigeon.module.payment.compose

import com.elmedor.pigeon.module.payment.PaymentStrings
import com.elmedor.pigeon.module.payment.PaymentStrings2

/**
 * Each kind is a singleton object, so the card's display and tap branches compare kinds by
 * identity.
 */
sealed class ContactKind(
    val iconRes: Int,
    val labelRes: Int
) {
    object MentorTeacherKind: ContactKind(
        PaymentStrings.tutor_opne_order_mentor_teacher_entry,
        PaymentStrings2.tutor_open_order_mentor_entry
    )

    object PhoneKind: ContactKind(
        PaymentStrings.tutor_opne_order_phone_entry,
        PaymentStrings2.tutor_open_order_phone_entry
    )
}

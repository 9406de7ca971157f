/*
 * Renders the order-confirm contact card: a title, then a row of one or two tappable entries,
 * chosen by whether a WhatsApp URL is present. OpenOrderContactSection picks the layout and passes
 * each entry its RowScope, so the entries share the row width by weight. ContactEntryRow draws one
 * bordered entry and reports that it is shown through onResult. On tap it routes its value to
 * onInputChanged for the mentor kind or to onSubmit for the phone kind. All events go through the
 * single ComposeCallback passed in.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.elmedor.pigeon.module.payment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elmedor.pigeon.infra.compose.AppRippleTheme
import com.elmedor.pigeon.infra.compose.dpToSp
import com.elmedor.pigeon.module.payment.TutorColorIds
import com.elmedor.pigeon.module.payment.PaymentStrings2

/**
 * 联系卡片
 *
 * 有 WhatsApp 链接时展示 Mentor Teacher 与电话两个入口，否则只展示电话入口。
 */
@Composable
fun OpenOrderContactSection(
    entry: OpenOrderContactEntry,
    listener: ComposeCallback
) {
    // Supplies AppRippleTheme to everything below, so the entries' ripples follow it rather than
    // the default theme.
    CompositionLocalProvider(LocalRippleTheme provides AppRippleTheme) {
        Column {
            Text(
                text = stringResource(PaymentStrings2.tutor_open_order_contract_entry),
                color = colorResource(TutorColorIds.tutor_color_std_C002),
                fontSize = dpToSp(13.dp)
            )
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            )
            {
                // This is the RowScope; it is handed down because weight can only be applied
                // inside a Row's scope.
                val modifier = this
                // A null, empty or whitespace-only URL counts as absent, which leaves only the
                // phone entry, even when phone is null.
                if (entry.mentorTeacherWhatsappUrl.isNullOrBlank()) {
                    ContactEntryRow(modifier, ContactKind.PhoneKind, entry.phone, listener)
                    // The weighted spacer fills the place of a second entry, so the lone phone
                    // entry takes about half the row instead of stretching across it.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f)
                    )
                } else {
                    // The URL travels in the phone parameter, so for this kind the tap handler
                    // receives the URL, not a number.
                    ContactEntryRow(
                        modifier,
                        ContactKind.MentorTeacherKind,
                        entry.mentorTeacherWhatsappUrl,
                        listener
                    )
                    // A fixed 10dp gap; both entries weigh 1f, so they split the remaining width
                    // equally.
                    Spacer(modifier = Modifier.width(10.dp))
                    //如果有 whatsapp url 则电话号码在第二个
                    ContactEntryRow(modifier, ContactKind.PhoneKind, entry.phone, listener)
                }
            }
        }
    }
}


/**
 * Draws one contact entry inside the caller's Row and wires its display and tap events to
 * listener. The phone parameter holds whatever value the kind uses, which is the URL for the
 * mentor kind.
 */
@Composable
fun ContactEntryRow(
    scope: RowScope,
    kind: ContactKind,
    phone: String?,
    listener: ComposeCallback
) {
    // This runs once when the entry enters composition, not on every recomposition of this
    // entry.
    LaunchedEffect(kind) {
        // Because the effect is keyed on kind, a recomposition that gives this slot a different
        // kind restarts it and reports the new kind.
        listener.onResult(kind)
    }
    // 卡片外壳：底色 + 8dp 圆角 + 1dp 边框
    Row(
        modifier = with(scope) { Modifier.weight(1f) }
            .wrapContentHeight()
            .background(
                colorResource(TutorColorIds.tutor_pay_contact_entry_bg),
                RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                colorResource(TutorColorIds.tutor_pay_contact_entry_border),
                RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = colorResource(TutorColorIds.tutor_color_std_C007)
                )
            ) {
                // With a null value the entry still shows and ripples on tap, but calls nothing.
                if (phone != null) {
                    // The kind picks the callback: mentor taps send the URL to onInputChanged, and
                    // phone taps send the number to onSubmit.
                    if (kind == ContactKind.MentorTeacherKind) {
                        listener.onInputChanged(phone)
                    } else if (kind == ContactKind.PhoneKind) {
                        listener.onSubmit(phone)
                    }
                }
            }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标 + 文字
        Image(
            painter = painterResource(kind.iconRes),
            contentDescription = stringResource(kind.labelRes),
            modifier = Modifier
                .padding(end = 6.dp)
                .size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(TutorColorIds.tutor_color_app_green))
        )
        // Uses the same label resource as the image's contentDescription, so the visible text and
        // the accessibility text match.
        Text(
            text = stringResource(kind.labelRes),
            color = colorResource(TutorColorIds.tutor_color_std_C003),
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily.Default
        )
    }
}

/*
 * Draws the booking-success screen with Jetpack Compose. renderSuccess builds a rounded card
 * showing the booked time range, followed by either an in-progress note or tips with two buttons,
 * and places the numbered instruction list below the card. renderInstructions lays out four fixed
 * steps through renderInstructionItem, which draws each step's number circle on a vertical line so
 * that consecutive items form one continuous timeline. The last item is flagged so the line stops
 * at its circle. What is shown depends only on the PtmBookedInfo passed in, and button taps are
 * passed to the given PtmBookListener.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.infra.compose.dpToSp
import com.elmedor.pigeon.module.mycourse.ptmbook.DateFormats
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookedInfo

/**
 * Draws one step of the timeline. The circle shows index + 1, so index 0 shows "1". Index 0 also
 * gets a 3dp top pad so its line begins at the circle's top edge, while later items start at 0dp
 * and join the line of the item above.
 */
@Composable
fun renderInstructionItem(
    index: Int,
    text: String,
    selected: Boolean = false,
) {
    // IntrinsicSize.Min sizes the row to its content, so the line below can stretch to the full row
    // height and meet the next item's line. (A Row and a Box lay it out: constraintlayout-compose
    // is not to be had from Maven here.)
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
    ) {
        // A fixed 14dp column, as wide as the circle, that fills the row height so the line inside
        // can stretch with it; TopCenter centres the 1dp line under the circle.
        Box(
            modifier = Modifier
                .width(14.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Vertical timeline line: starts at the index circle for the first item, ends there
            // for the last one (the item passed selected = true), so it never runs past it.
            Box(
                modifier = Modifier
                    .padding(top = if (index > 0) 0.dp else 3.dp)
                    .width(1.dp)
                    .then(if (selected) Modifier.height(17.dp) else Modifier.fillMaxHeight())
                    .background(color = colorResource(id = R.color.tutor_color_app_green))
            )

            // Declared after the line so the circle draws on top of it; 3dp down keeps the number
            // level with the first line of the text.
            Text(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .background(
                        color = colorResource(id = R.color.tutor_color_app_green),
                        shape = RoundedCornerShape(7.dp),
                    )
                    .size(14.dp),
                fontSize = dpToSp(10.dp),
                color = colorResource(id = R.color.tutor_color_std_white),
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Bold,
                text = "${index + 1}",
                textAlign = TextAlign.Center,
            )
        }

        // The 12dp start leaves a gap after the 14dp circle; the bottom padding is the gap between
        // items, which the line still crosses.
        Text(
            modifier = Modifier.padding(start = 12.dp, bottom = 12.dp),
            text = text,
            color = colorResource(id = R.color.tutor_color_std_C002),
            fontSize = dpToSp(14.dp),
            lineHeight = dpToSp(20.dp),
        )
    }
}

/**
 * Shows a header and four fixed steps. Only the fourth passes selected = true, so the timeline
 * ends at its circle: 0dp top plus 17dp height reaches the bottom of a circle placed 3dp down and
 * 14dp tall, instead of hanging below the list.
 */
@Composable
fun renderInstructions() {
    // The 20dp side padding matches the 20dp margin of the card above in renderSuccess, so the
    // list lines up with the card's edges.
    Column(
        Modifier
            .padding(start = 20.dp, top = 4.dp, end = 20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.tutor_ptm_book_success_instruction_title),
            color = colorResource(id = R.color.tutor_color_std_C001),
            fontSize = dpToSp(16.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Indexes run 0 to 3 in call order. Each index sets both the number shown and whether the
        // 3dp line offset applies, so reordering these calls means updating their indexes too.
        renderInstructionItem(
            0,
            stringResource(id = R.string.tutor_ptm_book_success_instruction_item_1)
        )

        renderInstructionItem(
            1,
            stringResource(id = R.string.tutor_ptm_book_success_instruction_item_2)
        )

        renderInstructionItem(
            2,
            stringResource(id = R.string.tutor_ptm_book_success_instruction_item_3)
        )

        renderInstructionItem(
            3,
            stringResource(id = R.string.tutor_ptm_book_success_instruction_item_4),
            true
        )
    }
}

/**
 * Two outlined buttons of equal 129dp by 28dp size, centred in one row. Zero content padding lets
 * the PtmBookComposables content use the full 28dp height instead of losing part of it to the
 * button's default padding.
 */
@Composable
fun renderButtons(presenter: PtmBookListener) {
    Row(
        Modifier
            .padding(top = 16.dp),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        Button(
            onClick = { presenter.hideLoading() },
            modifier = Modifier
                .width(129.dp)
                .height(28.dp),
            border = BorderStroke(
                width = 0.5.dp,
                color = colorResource(id = R.color.tutor_color_app_green),
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.tutor_color_std_white),
                contentColor = colorResource(id = R.color.tutor_ptm_book_in_progress_text)
            ),
            contentPadding = PaddingValues(0.dp),
            content = PtmBookComposables.addCalendarButton,
        )

        // The 16dp start padding comes before the width, so it sits outside the 129dp. The row is
        // therefore 129 + 16 + 129 = 274dp wide.
        Button(
            onClick = { presenter.onBack() },
            modifier = Modifier
                .padding(start = 16.dp)
                .width(129.dp)
                .height(28.dp),
            border = BorderStroke(
                width = 0.5.dp,
                color = colorResource(id = R.color.tutor_color_app_green),
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.tutor_color_std_white),
                contentColor = colorResource(id = R.color.tutor_ptm_book_in_progress_text)
            ),
            contentPadding = PaddingValues(0.dp),
            content = PtmBookComposables.shareButton,
        )
    }
}

/**
 * Stacks the card on top and the instruction list below it in one Column.
 */
@Composable
fun renderSuccess(info: PtmBookedInfo, presenter: PtmBookListener) {
    Column {
        // Padding is applied before background, so the rounded background is drawn inside a 20dp
        // margin rather than reaching the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .background(
                    color = colorResource(id = R.color.tutor_ptm_book_success_bg),
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.tutor_ptm_book_success_title),
                modifier = Modifier
                    .padding(top = 24.dp),
                color = colorResource(id = R.color.tutor_color_std_C002),
                fontSize = dpToSp(16.dp)
            )

            // Only the end time's day picks a format (today, tomorrow or any other day); the start
            // time always uses timeFormat.
            val startTime = info.bookedStartTime
            val endTime = info.bookedEndTime

            // The end time is formatted more briefly when it falls on a near day
            val timeText = buildString {
                append(DateFormats.timeFormat.value.format(startTime))
                append(" - ")
                // isToday is tested first; any day that is neither today nor tomorrow, past or
                // future, falls through to the full dateTimeFormat.
                when {
                    TimeUtils.isToday(endTime) -> {
                        append(DateFormats.todayTimeFormat.value.format(endTime))
                    }
                    TimeUtils.isTomorrow(endTime) -> {
                        append(DateFormats.tomorrowTimeFormat.value.format(endTime))
                    }
                    else -> {
                        append(DateFormats.dateTimeFormat.value.format(endTime))
                    }
                }
            }.replace(", ", "\n")

            // Every ", " in the built string, from either time, becomes a line break. A formatted
            // part such as "A, B" therefore shows as two centred lines, and the 34sp line height
            // spaces them.
            Text(
                text = timeText,
                modifier = Modifier
                    .padding(top = 40.dp),
                color = colorResource(id = R.color.tutor_color_app_green),
                fontSize = dpToSp(24.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(34.dp)
            )

            // Once the meeting has started, only the in-progress note shows. The tips and both
            // buttons appear only while ptmStarted is false.
            if (info.ptmStarted) {
                Text(
                    text = stringResource(id = R.string.tutor_ptm_book_success_in_progress),
                    modifier = Modifier
                        .padding(start = 50.dp, top = 50.dp, end = 50.dp),
                    color = colorResource(id = R.color.tutor_ptm_book_in_progress_text),
                    fontSize = dpToSp(14.dp),
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = stringResource(id = R.string.tutor_ptm_book_success_tips),
                    modifier = Modifier
                        .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                    color = colorResource(id = R.color.tutor_color_std_C002),
                    fontSize = dpToSp(14.dp),
                    textAlign = TextAlign.Center,
                )

                renderButtons(presenter)
            }

            // A zero-height spacer whose 20dp top padding adds the card's bottom gap below
            // whichever content ended the card, the note or the button row.
            Spacer(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
            )
        }

        // Placed outside the card's Column, so the list sits below the card, not on its
        // background.
        renderInstructions()
    }
}

/*
 * Compose UI for choosing and booking a time slot. SlotList draws a scrolling list: a header, then
 * one group per BookDate with a date tag and a wrapping grid of slot cells, and a full-width book
 * button under the list. None of these functions keep selection state. The caller passes
 * selectedId down to every cell, each tap goes to presenter.onSlotSelected, and the highlight
 * moves only when the caller recomposes with a new id. Cell colours are picked by testing
 * selection first and full booking second.
 */
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.infra.compose.AppRippleTheme
import com.elmedor.pigeon.infra.compose.dpToSp
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate
import com.elmedor.pigeon.module.mycourse.ptmbook.data.TimeBookSlot
import com.elmedor.pigeon.module.mycourse.ptmbook.DateFormats

/**
 * Draws a 4×16 dp green rounded bar followed by the text, with both centred vertically; SlotGroup
 * uses it as the date heading of each group.
 */
@Composable
private fun PtmTag(
    text: String,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
) {
    Box(
        modifier = Modifier
            .padding(end = 6.dp)
            .width(4.dp)
            .height(16.dp)
            .background(
                color = colorResource(id = R.color.tutor_color_app_green),
                shape = RoundedCornerShape(30.dp)
            )
    )
    MaterialText(
        text = text,
        fontSize = dpToSp(17.dp),
        color = colorResource(id = R.color.tutor_color_std_C001)
    )
}

/**
 * Root of the screen. The custom ripple theme provided here applies to the button and to every
 * cell below it. selectedId is compared with TimeBookSlot.id in each SlotCell, and any value above
 * zero counts as a pick for the button's look.
 */
@Composable
fun SlotList(
    title: String,
    slotList: List<BookDate>,
    selectedId: Long,
    presenter: PtmBookListener
) {
    CompositionLocalProvider(
        LocalRippleTheme provides AppRippleTheme
    ) {
        Column(modifier = Modifier.background(color = colorResource(id = R.color.tutor_color_std_white))) {
            // weight(1f) makes the list take whatever height is left, so BookButton stays below it
            // at the bottom of the column. The bottom padding adds 84 dp of empty space after the
            // last group.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(bottom = 84.dp)
            ) {
                item {
                    DetailHeader(text = title)
                }
                // The selected argument here means "not the last group" and only decides whether a
                // divider is drawn. With three dates, indexes 0 and 1 pass true and index 2 passes
                // false, so no divider follows the final group.
                itemsIndexed(slotList) { index, bookDate ->
                    SlotGroup(
                        slot = bookDate,
                        selectedId = selectedId,
                        selected = index != slotList.lastIndex,
                        presenter = presenter
                    )
                }
            }
            // The book button is only enabled once a slot has been picked
            BookButton(
                selected = selectedId > 0L,
                presenter = presenter
            )
        }
    }

}

/**
 * Fills the parent cell and pins a 20 dp check image to its bottom-end corner. The slot's time
 * text is used as the image's content description.
 */
@Composable
private fun SelectedIcon(text: String) {
    Box(
        contentAlignment = Alignment.BottomEnd,
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.tutor_ptm_book_slot_selected),
            contentDescription = text,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Lays out a slot's time, centred in the cell. A fully booked slot also shows a "fully booked"
 * label after the time.
 */
@Composable
private fun SlotTime(
    text: String,
    booked: Boolean,
    selected: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxSize()
    ) {
        // Booked is checked before selected, so a booked slot that is also the selected one still
        // gets the booked text colour, even though SlotCell gives it the selected background.
        val textColor = when {
            booked -> colorResource(id = R.color.tutor_ptm_book_slot_text_booked)
            selected -> colorResource(id = R.color.tutor_color_app_green)
            else -> colorResource(id = R.color.tutor_color_std_C002)
        }
        MaterialText(
            text = text,
            color = textColor,
            fontSize = dpToSp(14.dp)
        )
        if (booked) {
            MaterialText(
                text = stringResource(id = R.string.tutor_ptm_book_detail_item_fully_booked),
                color = textColor,
                fontSize = dpToSp(14.dp),
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * The flag only switches the colour (green or grey) and the label. The Button is never disabled,
 * so a tap calls presenter.showLoading whether or not a slot has been picked.
 */
@Composable
private fun BookButton(selected: Boolean, presenter: PtmBookListener) {
    val buttonBackgroundColor =
        if (selected) {
            colorResource(id = R.color.tutor_color_app_green)
        } else {
            colorResource(id = R.color.tutor_color_DDDDDD)
        }
    val buttonTextContent =
        if (selected) {
            stringResource(id = R.string.tutor_ptm_book_btn)
        } else {
            stringResource(id = R.string.tutor_ptm_book_btn_disable)
        }
    Button(
        onClick = presenter::showLoading,
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = RectangleShape,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor
        ),
    ) {
        MaterialText(text = buttonTextContent, fontSize = 14.sp)
    }
}

/**
 * One date section: a tag, the slot cells, and an optional divider. slot.list must be non-null,
 * because the !! throws otherwise. Null entries inside the list are dropped before the cells are
 * drawn.
 */
@Composable
private fun SlotGroup(
    slot: BookDate,
    selectedId: Long,
    selected: Boolean,
    presenter: PtmBookListener
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        )
    ) {
        // 时间显示
        PtmTag(text = slot.dateText)

        // FlowRow wraps cells onto new lines, with 11 dp between cells in both directions. Each
        // cell is 156 dp wide, so how many fit on a line depends on the screen width.
        FlowRow(
            modifier = Modifier.padding(top = 16.dp),
            mainAxisSpacing = 11.dp,
            crossAxisSpacing = 11.dp
        ) {
            // The lambda's slot shadows the outer BookDate parameter, so inside this block slot
            // means a TimeBookSlot.
            slot.list!!.filterNotNull().forEachIndexed { _, slot ->
                SlotCell(
                    slot = slot,
                    selectedId = selectedId,
                    presenter = presenter
                )
            }
        }

        // Draws a 0.5 dp line with 16 dp above and below it. It appears for every group except the
        // last.
        if (selected) {
            Spacer(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(color = colorResource(id = R.color.tutor_color_std_C009))
            )
        }
    }

}

/**
 * The outer bottom padding is applied before the background, so it leaves a 20 dp unshaded gap
 * below the header. The second padding sits inside the shaded area.
 */
@Composable
private fun DetailHeader(text: String) = Column(
    modifier = Modifier
        .padding(bottom = 20.dp)
        .background(color = colorResource(id = R.color.tutor_color_std_C012))
        .padding(16.dp, 20.dp, 16.dp, 20.dp)
) {
    // The title string resource is a format that takes the text passed in from SlotList as its
    // argument.
    MaterialText(
        text = stringResource(
            R.string.tutur_ptm_book_detail_header_title_format,
            text
        ),
        color = colorResource(id = R.color.tutor_color_std_C001),
        fontSize = dpToSp(14.dp),
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold))
    )
    MaterialText(
        text = stringResource(id = R.string.tutur_ptm_book_detail_header_content),
        modifier = Modifier.padding(top = 8.dp),
        fontSize = dpToSp(14.dp),
        color = colorResource(id = R.color.tutor_color_std_C001)
    )
}

/**
 * A single tappable slot. Selection is tested by id equality, so a selectedId of zero or below
 * highlights a cell only if a slot's id matches that value.
 */
@Composable
private fun SlotCell(
    slot: TimeBookSlot,
    selectedId: Long,
    presenter: PtmBookListener
) {
    val selected = slot.id == selectedId
    // The branch order gives selection priority over full booking for both the background and the
    // border. Otherwise a booked cell gets a border the same colour as its fill, which makes the
    // border invisible.
    val backgroundColor = if (selected) {
        colorResource(id = R.color.tutor_ptm_book_selected_bg)
    } else if (slot.bookedFull) {
        colorResource(id = R.color.tutor_ptm_book_booked_bg)
    } else {
        colorResource(id = R.color.tutor_color_std_white)
    }
    val borderColor = if (selected) {
        colorResource(id = R.color.tutor_color_app_green)
    } else if (slot.bookedFull) {
        colorResource(id = R.color.tutor_ptm_book_booked_bg)
    } else {
        colorResource(id = R.color.tutor_color_DDDDDD)
    }
    // The cell is 78 dp × 2 = 156 dp wide. Clipping before clickable and background keeps the
    // ripple and the fill inside the 6 dp rounded corners. The click handler has no booked check,
    // so booked slots are also reported to onSlotSelected.
    Box(
        modifier = Modifier
            .width(78.dp * 2)
            .height(38.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = colorResource(id = R.color.tutor_color_std_C002)),
                onClick = { presenter.onSlotSelected(slot) }
            )
            .background(
                color = backgroundColor
            )
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(6.dp))
    ) {
        // The start time is formatted once and reused as the visible label and as the check icon's
        // description. The icon is drawn over the text only on the selected cell.
        val time = DateFormats.timeFormat.value.format(slot.slotStartTime)
        SlotTime(text = time, booked = slot.bookedFull, selected = selected)
        if (selected) {
            SelectedIcon(text = time)
        }
    }
}

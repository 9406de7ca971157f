/*
 * Renders an account-editing screen in Jetpack Compose. EditProfileScreen puts a title bar above
 * AccountScreen, and AccountScreen lays out a scrolling column: one SettingsRow per AccountInfo
 * field, an optional IVR switch and a close button pinned to the bottom. Each click, toggle and
 * button press is forwarded to an AccountActions callback. The only state these composables
 * remember is scroll state and interaction sources, so every displayed value comes from the
 * AccountInfo the caller passes in. SettingsRow is built from small atom composables and shows
 * each one only when its matching argument is present.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.elmedor.pigeon.module.userCenter.account.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elmedor.pigeon.infra.compose.AppRippleTheme
import com.elmedor.pigeon.infra.compose.dpToSp

/**
 * Horizontal inset shared by settings rows, the switch row and the divider line, so their content
 * edges line up.
 */
private val HorizontalPadding = 16.dp
/**
 * Default row height for SettingsRow, also used by SwitchSettingsRow so both row kinds match.
 */
private val DefaultRowHeight = 52.dp

// ─── Screen ───────────────────────────────────────────────────────────────────

@Composable
fun EditProfileScreen(
    accountInfo: AccountInfo,
    actions: AccountActions,
) {
    // Every ripple below this point draws with AppRippleTheme; SettingsRow still passes its own
    // ripple color explicitly.
    CompositionLocalProvider(LocalRippleTheme provides AppRippleTheme) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        ) {
            // Resolved during composition, so the title follows the current resource
            // configuration.
            val title = stringResource(com.elmedor.pigeon.R.string.edit_profile)
            TitleNavigationComposables.TitleNavigationView(
                Modifier
                    .height(45.dp)
                    .background(colorResource(com.elmedor.pigeon.R.color.tutor_color_std_white)),
                SetTitleAction(title),
            )
            // As a non-weighted child of the Column, AccountScreen is measured with the height
            // left below the 45dp title bar, and BoxWithConstraints exposes that height as
            // maxHeight.
            AccountScreen(
                accountInfo = accountInfo,
                actions = actions,
            )
        }
    }
}

/**
 * Wrapped in BoxWithConstraints only to read maxHeight, which is the visible height before
 * scrolling.
 */
@Composable
fun AccountScreen(
    accountInfo: AccountInfo,
    actions: AccountActions,
) = BoxWithConstraints {
    // Modifier order matters here. verticalScroll gives the column an unbounded maximum height,
    // and heightIn then supplies a minimum of maxHeight. Column sizes weighted children against
    // that minimum, so the weighted Spacer can push the button to the bottom when content is
    // short. Because padding comes after heightIn, it counts inside the minimum: with a maxHeight
    // of 700dp, content gets at least 700 − 8 − 50 = 642dp.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(com.elmedor.pigeon.R.color.tutor_color_std_white))
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight)
            .padding(top = 8.dp, bottom = 50.dp),
    ) {
        // Taller 80dp row to fit the 50dp avatar; it passes no value, so only the image, the
        // optional dot and the chevron appear.
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.avatar),
            rowHeight = 80.dp,
            imageUrl = accountInfo.avatarUrl,
            showRedPoint = accountInfo.showAvatarRedPoint,
            onClick = actions::onAvatarClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.tutor_nickname),
            value = accountInfo.nickname,
            showRedPoint = accountInfo.showNicknameRedPoint,
            onClick = actions::onNicknameClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.grade),
            value = accountInfo.gradeDesc,
            onClick = actions::onChangeClassClick,
        )
        // No onClick, so this row is not clickable and shows a 16dp blank box instead of a
        // chevron.
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.phone),
            value = accountInfo.phone,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.profile_alternate_number),
            value = accountInfo.alternateNumber,
            onClick = actions::onAlternateNumberClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.profile_board),
            value = accountInfo.board,
            onClick = actions::onBoardClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.profile_state),
            value = accountInfo.state,
            onClick = actions::onStateClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.email),
            value = accountInfo.email,
            onClick = actions::onEditEmailClick,
        )
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.profile_address),
            value = accountInfo.address,
            onClick = actions::onAddressClick,
        )
        // Title-only row; with no value or image, only the chevron follows the spacer.
        SettingsRow(
            title = stringResource(com.elmedor.pigeon.R.string.tutor_account_delete_title),
            onClick = actions::onManageAccountClick,
        )

        // Divider
        Spacer(
            modifier = Modifier
                .padding(horizontal = HorizontalPadding, vertical = 15.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C009)),
        )

        // IVR switch — only shows when value is non-null
        accountInfo.isIvrEnabled?.let { enabled ->
            SwitchSettingsRow(
                title = stringResource(com.elmedor.pigeon.R.string.profile_voice_call),
                checked = enabled,
                actions = actions,
            )
        }

        // Spacer pushes the button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // Stays below the weighted Spacer, so it sits at the bottom of a short screen and scrolls
        // with the content on a long one.
        ActionButton(actions = actions)
    }
}

// ─── Row components ───────────────────────────────────────────────────────────

@Composable
fun SettingsRow(
    title: String,
    rowHeight: Dp = DefaultRowHeight,
    imageUrl: String? = null,
    value: String? = null,
    showRedPoint: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The clickable comes before the horizontal padding, so the touch area and ripple cover the
    // padding too, not just the inner content.
    val clickableModifier = if (onClick != null) {
        Modifier
            .height(rowHeight)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C007)),
                onClick = onClick,
            )
            .padding(horizontal = HorizontalPadding)
    } else {
        // Same height and padding as the clickable branch, so clickable and non-clickable rows
        // keep the same layout.
        Modifier
            .height(rowHeight)
            .padding(horizontal = HorizontalPadding)
    }

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(title = title)
        // The weighted Spacer takes all leftover width, which pushes everything after the title to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // Null, empty and whitespace-only values are all skipped, so no empty Text is laid out.
        if (!value.isNullOrBlank()) {
            Subtitle(text = value)
        }
        // Only a null URL hides the avatar; an empty or blank URL still shows Avatar, which then
        // draws the default drawable.
        if (imageUrl != null) {
            Avatar(avatarUrl = imageUrl, contentDescription = title)
        }
        // Draws the small 8dp coloured circle defined below, placed after the value or avatar.
        if (showRedPoint) {
            Divider()
        }
        // A chevron appears only when the row reacts to clicks.
        if (onClick != null) {
            ChevronIcon(contentDescription = title)
        } else {
            // This 16dp box matches ChevronIcon's size, so values end at the same x position in
            // clickable and non-clickable rows.
            Box(modifier = Modifier.size(16.dp))
        }
    }
}

// ─── Atom components ──────────────────────────────────────────────────────────

@Composable
fun TitleText(title: String) {
    // getDimension returns pixels, so dividing by density converts the value to dp before dpToSp;
    // for example, 48px at density 3 becomes 16f.
    Text(
        text = title,
        fontSize = dpToSp(
            LocalContext.current.resources.getDimension(com.elmedor.pigeon.R.dimen.tutor_setting_item_title_text_size)
                / LocalDensity.current.density,
        ),
        color = colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C001),
    )
}

/**
 * Secondary value text with a fixed size of 12 passed through dpToSp, shown at the end of a
 * SettingsRow.
 */
@Composable
fun Subtitle(text: String) {
    Text(
        text = text,
        fontSize = dpToSp(12f),
        color = colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C003),
    )
}

/**
 * Both branches draw a 50dp circle-clipped image, so row layout is the same whichever one runs.
 */
@Composable
fun Avatar(avatarUrl: String, contentDescription: String) {
    // A blank URL skips the network request and draws the bundled default drawable.
    if (avatarUrl.isBlank()) {
        Image(
            painter = painterResource(com.elmedor.pigeon.R.drawable.tutor_my_avatar_default),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(50.dp)
                .clip(shape = CircleShape),
        )
    } else {
        // Loads the URL with a 100ms crossfade and shows the default drawable as a placeholder
        // while the request runs.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(avatarUrl)
                .crossfade(100)
                .build(),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(50.dp)
                .clip(shape = CircleShape),
            placeholder = painterResource(com.elmedor.pigeon.R.drawable.tutor_my_avatar_default),
        )
    }
}

/**
 * A 16dp arrow aligned to the end of its bounds, used only on clickable rows.
 */
@Composable
fun ChevronIcon(contentDescription: String) {
    Image(
        painter = painterResource(com.elmedor.pigeon.R.drawable.tutor_right_arrow),
        contentDescription = contentDescription,
        modifier = Modifier.size(16.dp),
        alignment = Alignment.CenterEnd,
    )
}

/**
 * The switch keeps no state of its own. A toggle passes the new value to switchIvrRemind, and the
 * displayed position changes only when the caller recomposes with a new checked value.
 */
@Composable
fun ToggleSwitch(checked: Boolean, actions: AccountActions) {
    val thumbColor = colorResource(com.elmedor.pigeon.R.color.tutor_color_std_white)
    // checkedTrackAlpha = 1f shows the green track at full opacity instead of the Material default
    // translucency, and both states use the same white thumb.
    Switch(
        checked = checked,
        onCheckedChange = actions::switchIvrRemind,
        colors = SwitchDefaults.colors(
            checkedThumbColor = thumbColor,
            checkedTrackColor = colorResource(com.elmedor.pigeon.R.color.tutor_color_app_green),
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = thumbColor,
            uncheckedTrackColor = colorResource(com.elmedor.pigeon.R.color.tutor_color_4DE5E5E5),
        ),
    )
}

// ─── Special rows ─────────────────────────────────────────────────────────────

@Composable
fun SwitchSettingsRow(title: String, checked: Boolean, actions: AccountActions) {
    // The row has no click handler, so only the switch itself responds to touch; height and
    // padding match DefaultRowHeight and HorizontalPadding used by SettingsRow.
    Row(
        modifier = Modifier
            .padding(horizontal = HorizontalPadding)
            .height(DefaultRowHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(title = title)
        Spacer(modifier = Modifier.weight(1f))
        ToggleSwitch(
            checked = checked,
            actions = actions,
        )
    }
}

/**
 * Full-width close button that calls onFinish.
 */
@Composable
fun ActionButton(actions: AccountActions) {
    // The 40dp side padding is applied before fillMaxWidth, so the button is inset from both
    // edges. Zero elevation in both resting and pressed states keeps it flat.
    Button(
        onClick = actions::onFinish,
        modifier = Modifier
            .padding(start = 40.dp, top = 25.dp, end = 40.dp)
            .fillMaxWidth()
            .height(44.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C024)),
    ) {
        Text(
            text = stringResource(com.elmedor.pigeon.R.string.tutor_text_close),
            fontSize = dpToSp(14f),
            color = Color.White,
        )
    }
}

// ─── Shared small components ──────────────────────────────────────────────────

@Composable
fun Divider() {
    // The 7dp start padding separates the dot from the value or avatar; the circle clip comes
    // before the background so the fill is round.
    Box(
        modifier = Modifier
            .padding(start = 7.dp)
            .size(8.dp)
            .clip(shape = CircleShape)
            .background(colorResource(com.elmedor.pigeon.R.color.tutor_color_std_C017)),
    )
}

/*
 * Defines the four badge styles an open-live outline item can show. Each style pairs a background
 * color, a text color and a localized label, which OpenLiveOutlineItemView reads through the
 * getters.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.ui;

import android.graphics.Color;

import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

enum EpisodeStatus {
    /**
     * Each constant parses its hex colors and loads its label when the enum class is first
     * initialized, so every label is resolved once and then kept.
     */
    LIVE(
            Color.parseColor("#FFF0E6"),
            Color.parseColor("#FB6B09"),
            ResourceUtils.getString(LessonOverviewStrings.tutor_outline_item_status_live)
    ),
    REPLAY(
            Color.parseColor("#EAEAEA"),
            Color.parseColor("#666666"),
            ResourceUtils.getString(LessonOverviewStrings.tutor_outline_item_status_replay)
    ),
    /**
     * BOOK and ENROLLED share the same colors and differ only in label.
     */
    BOOK(
            Color.parseColor("#EFF9FF"),
            Color.parseColor("#3FA5E5"),
            ResourceUtils.getString(LessonOverviewStrings.tutor_outline_item_status_book)
    ),
    ENROLLED(
            Color.parseColor("#EFF9FF"),
            Color.parseColor("#3FA5E5"),
            ResourceUtils.getString(LessonOverviewStrings.tutor_outline_item_status_enrolled)
    );

    private final int backgroundColor;
    private final int statusTextColor;
    @NotNull
    private final String statusText;

    EpisodeStatus(int bgColor, int textColor, String statusText) {
        this.backgroundColor = bgColor;
        this.statusTextColor = textColor;
        this.statusText = statusText;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    @NotNull
    public final String getStatusText() {
        return statusText;
    }

    public final int getStatusTextColor() {
        return statusTextColor;
    }
}

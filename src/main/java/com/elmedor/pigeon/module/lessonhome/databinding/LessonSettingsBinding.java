/*
 * Holds the lesson settings screen's views under a ConstraintLayout root. These are a title
 * navigation bar, a list state view, a header view, icon, title and hint texts, and four
 * SettingItemView rows including timetableNotice. It also holds footer and bottom texts with their
 * dividers. The constructor stores the references it is given and does no lookups.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonhome.episode.ui.SettingItemView;

public final class LessonSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingItemView firstSetting;
    @NonNull
    public final SettingItemView secondSetting;
    @NonNull
    public final ListStateView stateView;
    @NonNull
    public final SettingItemView thirdSetting;
    @NonNull
    public final TextView title;
    @NonNull
    public final View header;
    /**
     * Shares the SettingItemView type with the three numbered settings, so the same calls work on
     * it.
     */
    @NonNull
    public final SettingItemView timetableNotice;
    @NonNull
    public final TextView footer;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TitleNavigation navigation;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final View bottomDivider;

    /**
     * Takes twenty-one parameters in an order unlike the fields, with several plain View and
     * TextView slots side by side. A swapped View or TextView argument still compiles, so match
     * each one by name.
     */
    public LessonSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SettingItemView firstSetting, @NonNull SettingItemView secondSetting, @NonNull View largeHostChapter, @NonNull ListStateView stateView, @NonNull SettingItemView thirdSetting, @NonNull View thirdSettingDivider, @NonNull View smallHostChapter, @NonNull TextView title, @NonNull View header, @NonNull TextView redCount, @NonNull SettingItemView timetableNotice, @NonNull TextView footer, @NonNull View footerDivider, @NonNull ImageView icon, @NonNull TextView hint, @NonNull TitleNavigation navigation, @NonNull TextView bottomText, @NonNull View body, @NonNull View seventhSetting, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.stateView = stateView;
        this.thirdSetting = thirdSetting;
        this.title = title;
        this.header = header;
        this.timetableNotice = timetableNotice;
        this.footer = footer;
        this.footerDivider = footerDivider;
        this.icon = icon;
        this.hint = hint;
        this.navigation = navigation;
        this.bottomText = bottomText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds references to the views of an upcoming-agenda lesson list row: the custom agenda view, its
 * icons, time and date texts, name, subtitle, tag and action texts. The constructor stores each
 * reference in a public final field once, so the row can be updated without repeated lookups, and
 * getRoot returns the root it was given.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.lesson.base.ui.LessonListItemComingAgendaView;

public final class LessonListItemComingAgendaBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LessonListItemComingAgendaView agendaView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView actionText;

    /**
     * Thirteen views arrive in a fixed positional order; iconContainer and showDetailsLayout are
     * taken but not stored, so they cannot be reached through this binding. Several parameters
     * share the TextView or ImageView type, so swapping two of them still compiles but binds the
     * wrong view.
     */
    public LessonListItemComingAgendaBinding(@NonNull View rootView,
                                             @NonNull LessonListItemComingAgendaView agendaView,
                                             @NonNull ImageView icon,
                                             @NonNull TextView timeText,
                                             @NonNull TextView dateText,
                                             @NonNull ImageView statusIcon,
                                             @NonNull TextView nameText,
                                             @NonNull TextView subtitleText,
                                             @NonNull FrameLayout iconContainer,
                                             @NonNull ImageView arrowIcon,
                                             @NonNull View showDetailsLayout,
                                             @NonNull TextView tagText,
                                             @NonNull TextView actionText) {
        this.rootView = rootView;
        this.agendaView = agendaView;
        this.icon = icon;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.tagText = tagText;
        this.actionText = actionText;
    }

    /**
     * Returns the root exactly as passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

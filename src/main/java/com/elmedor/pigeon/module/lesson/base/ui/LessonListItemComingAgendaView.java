/*
 * Inflates the coming-agenda layout into this LinearLayout and binds its start time text, live
 * layout and live animation for the lesson row to fill.
 */
package com.elmedor.pigeon.module.lesson.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bramenia.tutor.module.lesson.base.databinding.TutorViewLessonListItemComingAgendaBinding;
import com.elmedor.pigeon.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A lesson row's next agenda: its start time, or a live mark while it is on.
 */
public final class LessonListItemComingAgendaView extends LinearLayout {

    @NotNull
    public final TutorViewLessonListItemComingAgendaBinding binding;

    public LessonListItemComingAgendaView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // No orientation is set, so the LinearLayout keeps its default horizontal one. The inflate
        // has to come before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.tutor_view_lesson_list_item_coming_agenda, this);
        binding = new TutorViewLessonListItemComingAgendaBinding(this, findViewById(R.id.startTimeText),
                findViewById(R.id.liveLayout), findViewById(R.id.liveAnimation));
    }
}

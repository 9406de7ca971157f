package com.vallenix.tutor.live.module.backdoor.quiz;

import android.view.View;
import android.widget.TextView;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent;
import com.vallenix.tutor.live.module.backdoor.ViewBackdoorHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under the "quiz" key. Tapping the entry view sends a locally built quiz state through
 * the callback.
 */
@BackdoorEvent(key = "quiz")
public final class QuizBackdoor extends ViewBackdoorHandler {
    @Override // com.vallenix.tutor.live.module.backdoor.ViewBackdoorHandler
    public void attachView(@NotNull View view) {
        ((TextView) view.findViewById(ViewIds.quizEntryView)).setOnClickListener(new QuizClickListener(this, 0));
    }
}

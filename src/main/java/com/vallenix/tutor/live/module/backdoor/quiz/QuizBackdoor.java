/*
 * Registered under the "quiz" key, it makes a tap on the quiz entry view build a fixed
 * quizzing-state payload. The payload is wrapped in a widget state using the keys declared on the
 * payload class, then passed to the attached callback as local user data. attachView must run
 * before any tap can send anything. If no callback is set when the tap happens, the built state is
 * dropped.
 */
package com.vallenix.tutor.live.module.backdoor.quiz;

import android.view.View;
import android.widget.TextView;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.engine.widget.WidgetFactory;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData;
import com.vallenix.tutor.live.module.backdoor.BackdoorCallback;
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent;
import com.vallenix.tutor.live.module.backdoor.ViewBackdoorHandler;
import com.elmedor.common.log.Logger2;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@BackdoorEvent(key = "quiz")
public final class QuizBackdoor extends ViewBackdoorHandler {
    @Override
    public void attachView(@NotNull View view) {
        // The room branch (0) of the shared QuizClickListener, called in place.
        ((TextView) view.findViewById(ViewIds.quizEntryView)).setOnClickListener(v -> sendQuizState());
    }

    private void sendQuizState() {
        QuizStateWidgetData data = new QuizStateWidgetData(QuizStateWidgetData.QuizStatus.QUIZING.getValue(),
                QuizStateWidgetData.RankType.CORRECT.getValue(), 7332L, System.currentTimeMillis(), 10,
                new LinkedHashMap());
        // Keys come from the WidgetKeys annotation on the payload class; if it is absent or its
        // keys are null, nothing is logged or sent.
        WidgetKeys annotation = QuizStateWidgetData.class.getAnnotation(WidgetKeys.class);
        int[] keys;
        if (annotation != null && (keys = annotation.keys()) != null) {
            Logger2.Companion logger = Logger2.Companion;
            logger.tag("EngineExtensions");
            logger.d("newWidgetEvent " + keys + " " + data);
            WidgetState<QuizStateWidgetData> state = WidgetFactory.createState(keys, data);
            // Read at tap time rather than in attachView, so a callback set after attachView still
            // receives the state.
            BackdoorCallback callback = this.listener;
            if (callback != null) {
                callback.onLocalUserData(state);
            }
        }
    }
}

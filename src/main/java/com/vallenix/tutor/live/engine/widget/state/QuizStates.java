/*
 * Finds the quiz state data on the room's current page. It reads the page state's widget state
 * list and returns the first entry's data that is a QuizStateWidgetData. It returns null if the
 * page state, the list or any match is missing.
 */
package com.vallenix.tutor.live.engine.widget.state;

import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuizStates {
    @Nullable
    public static final QuizStateWidgetData find(@NotNull RoomInfo roomInfo) {
        PageState pageState = roomInfo.getPageState();
        QuizStateWidgetData quizStateWidgetData = null;
        // Both null checks are needed; the page state and its widget state list can each be absent
        // independently.
        if (pageState != null) {
            Iterable widgetStateList = pageState.getWidgetStateList();
            if (widgetStateList != null) {
                Iterator it = widgetStateList.iterator();
                Object value;
                while (true) {
                    if (!it.hasNext()) {
                        value = null;
                        break;
                    }
                    Object next = it.next();
                    // Only the first quiz state counts; any later quiz states on the same page are
                    // ignored.
                    if (((WidgetState) next).getWidgetData() instanceof QuizStateWidgetData) {
                        value = next;
                        break;
                    }
                }
                WidgetState widgetState = (WidgetState) value;
                if (widgetState != null) {
                    quizStateWidgetData = (QuizStateWidgetData) widgetState.getWidgetData();
                }
            }
        }
        return quizStateWidgetData;
    }
}

/*
 * Finds the chat-ballot state data among a room's global widget states. It returns the data of the
 * first state whose widget data is a ChatBallotStateWidgetData, or null when none matches or the
 * list is empty.
 */
package com.vallenix.tutor.live.engine.widget.state;

import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatBallotStates {
    @Nullable
    public static final ChatBallotStateWidgetData find(@NotNull RoomInfo roomInfo) {
        Iterator it = roomInfo.getGlobalWidgetStates().iterator();
        ChatBallotStateWidgetData chatBallotStateWidgetData = null;
        Object value;
        while (true) {
            if (!it.hasNext()) {
                value = null;
                break;
            }
            Object next = it.next();
            // Elements are cast to WidgetState, so a foreign element in the list throws
            // ClassCastException instead of being skipped.
            if (((WidgetState) next).getWidgetData() instanceof ChatBallotStateWidgetData) {
                value = next;
                break;
            }
        }
        WidgetState widgetState = (WidgetState) value;
        if (widgetState != null) {
            chatBallotStateWidgetData = (ChatBallotStateWidgetData) widgetState.getWidgetData();
        }
        return chatBallotStateWidgetData;
    }
}

/*
 * Finds the dynamic-content state data on the room's current page. It first needs a page state and
 * then its widget state list, and either being null gives null. Within the list, the first state
 * whose widget data is a DynamicContentStateWidgetData wins. Global room states are not searched
 * here.
 */
package com.vallenix.tutor.live.engine.widget.state;

import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DynamicContentStates {
    @Nullable
    public static final DynamicContentStateWidgetData find(@NotNull RoomInfo roomInfo) {
        PageState pageState = roomInfo.getPageState();
        DynamicContentStateWidgetData dynamicContentStateWidgetData = null;
        // A room with no page state yet, for example before any page is shown, simply yields null.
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
                    // Entries with null widget data fail instanceof and are skipped; a
                    // non-WidgetState element would throw on the cast.
                    if (((WidgetState) next).getWidgetData() instanceof DynamicContentStateWidgetData) {
                        value = next;
                        break;
                    }
                }
                WidgetState widgetState = (WidgetState) value;
                if (widgetState != null) {
                    dynamicContentStateWidgetData = (DynamicContentStateWidgetData) widgetState.getWidgetData();
                }
            }
        }
        return dynamicContentStateWidgetData;
    }
}

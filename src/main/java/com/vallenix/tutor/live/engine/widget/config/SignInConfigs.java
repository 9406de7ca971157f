/*
 * Looks up the sign-in config data among a room's global widget configs. The scan stops at the
 * first config whose widget data is a SignInConfigWidgetData and returns that data. Later matches
 * are ignored, and the result is null when nothing matches.
 */
package com.vallenix.tutor.live.engine.widget.config;

import com.vallenix.tutor.live.engine.widget.WidgetConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInConfigs {
    @Nullable
    public static final SignInConfigWidgetData find(@NotNull RoomConfig roomConfig) {
        Iterator<WidgetConfig> it = roomConfig.getGlobalWidgetConfigs().iterator();
        SignInConfigWidgetData signInConfigWidgetData = null;
        Object value;
        while (true) {
            if (!it.hasNext()) {
                value = null;
                break;
            }
            WidgetConfig next = it.next();
            // Null widget data never passes instanceof, so such entries are passed over.
            if (next.getWidgetData() instanceof SignInConfigWidgetData) {
                value = next;
                break;
            }
        }
        WidgetConfig widgetConfig = (WidgetConfig) value;
        if (widgetConfig != null) {
            signInConfigWidgetData = (SignInConfigWidgetData) widgetConfig.getWidgetData();
        }
        return signInConfigWidgetData;
    }
}

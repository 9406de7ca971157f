/*
 * Looks up the dynamic-content config data of a keynote page. It walks the page's widget configs
 * in order and returns the widget data of the first config whose data is a
 * DynamicContentConfigWidgetData. It returns null when no config matches, including when the list
 * is empty.
 */
package com.vallenix.tutor.live.engine.widget.config;

import com.vallenix.tutor.live.engine.widget.WidgetConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynotePage;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DynamicContentConfigs {
    @Nullable
    public static final DynamicContentConfigWidgetData find(@NotNull KeynotePage keynotePage) {
        Iterator<WidgetConfig> it = keynotePage.getWidgetConfigs().iterator();
        DynamicContentConfigWidgetData dynamicContentConfigWidgetData = null;
        Object value;
        while (true) {
            if (!it.hasNext()) {
                value = null;
                break;
            }
            WidgetConfig next = it.next();
            // A config whose widget data is null fails this instanceof test and is skipped.
            if (next.getWidgetData() instanceof DynamicContentConfigWidgetData) {
                value = next;
                break;
            }
        }
        WidgetConfig widgetConfig = (WidgetConfig) value;
        if (widgetConfig != null) {
            dynamicContentConfigWidgetData = (DynamicContentConfigWidgetData) widgetConfig.getWidgetData();
        }
        return dynamicContentConfigWidgetData;
    }
}

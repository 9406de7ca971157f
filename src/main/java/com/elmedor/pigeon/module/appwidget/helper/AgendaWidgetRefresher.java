/*
 * Sends one broadcast aimed at UpcomingAgendaWidget with a refresh action, leaving what happens
 * next to that receiver.
 */
package com.elmedor.pigeon.module.appwidget.helper;

import android.content.Context;
import android.content.Intent;

import com.elmedor.pigeon.module.appwidget.UpcomingAgendaWidget;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Asks the upcoming agenda widget to refresh its content.
 */
public final class AgendaWidgetRefresher {


    @JvmStatic
    public static final void refresh(@NotNull Context context) {
        // Naming the class makes the intent explicit, so the system delivers it only to that
        // component.
        Intent intent = new Intent(context, UpcomingAgendaWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_REFRESH");
        context.sendBroadcast(intent);
    }
}

/*
 * Declares the app-level contract. It groups start and stop hooks, counts and display text, an
 * enabled flag, route handlers, notification and grade data, and an Intent factory. Every
 * object-returning method is declared non-null, so implementations must return empty values rather
 * than null.
 */
package com.elmedor.android.mediator.infra.app;

import android.content.Context;
import android.content.Intent;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.model.common.app.NotificationSummary;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * App 路由提供者
 */
public interface AppRouteProvider {

    void onStart();

    void onStop();

    int getBadgeCount();

    int getUnreadCount();

    @NotNull
    String getName();

    @NotNull
    String getSubtitle();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    @NotNull
    String resolveString(@NotNull String stringRes);

    @NotNull
    List<RouteHandler> getRoutes();

    @NotNull
    NotificationSummary getSummary();

    @NotNull
    List<Grade> getGrades();

    @NotNull
    Intent createIntent(@NotNull Context context, @NotNull String keyFrom);
}

/*
 * Satisfies the app contract with inert defaults: every count is 0, every text is empty, the lists
 * are fixed empty lists, and the hooks do nothing. Its only fresh objects are a
 * NotificationSummary and a blank Intent created on each call.
 */
package com.elmedor.android.mediator.infra.app;

import android.content.Context;
import android.content.Intent;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.model.common.app.NotificationSummary;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * App 路由默认实现
 * <p>
 * 默认值：
 * - getRoutes()：空列表
 * - getSummary()：全部取默认值的通知摘要
 * - setEnabled：无操作
 */
public final class AppRouteProviderImpl implements AppRouteProvider {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    public final List<Grade> grades = CollectionsKt.emptyList();

    @NotNull
    public final String name = "";

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @NotNull
    @Override
    public String getName() {
        return this.name;
    }

    @NotNull
    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The value is dropped, so isEnabled still returns false right after setEnabled(true).
     */
    @Override
    public void setEnabled(boolean enabled) {
    }

    @NotNull
    @Override
    public String resolveString(@NotNull String stringRes) {
        return "";
    }

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @NotNull
    @Override
    public NotificationSummary getSummary() {
        // A new summary with zero counts and false flags is built on each call.
        return new NotificationSummary();
    }

    @NotNull
    @Override
    public List<Grade> getGrades() {
        return this.grades;
    }

    @NotNull
    @Override
    public Intent createIntent(@NotNull Context context, @NotNull String keyFrom) {
        // Returns an Intent with no component, action or extras and ignores both context and
        // keyFrom. The caller receives a new instance each time.
        return new Intent();
    }
}

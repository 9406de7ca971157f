/*
 * Every query returns a fixed value (false, null, an empty string, zero, UserPaidType.NONE or an
 * empty list) and every action does nothing, so callers always see a logged-out user with no
 * grade. The suspend methods hand back their value at once as the result, never suspending.
 */
package com.elmedor.android.mediator.infra.user;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.infra.model.user.UserPaidType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Without the user module: nobody is logged in, and there is no user, grade or account page. */
public final class UserServiceDefault implements UserService {
    /**
     * An empty route list, so this service adds no routes.
     */
    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Nullable
    @Override
    public String getToken() {
        return null;
    }

    /**
     * An empty string rather than null, as the id is declared not null.
     */
    @NotNull
    @Override
    public String getUserId() {
        return "";
    }

    @Nullable
    @Override
    public User getUser() {
        return null;
    }

    /**
     * onResult is never invoked and scope is not used.
     */
    @Override
    public void refreshUser(@NotNull CoroutineScope scope, boolean force, @Nullable Function1<? super User, Unit> onResult) {
    }

    @Override
    public void login(@NotNull Context context, @Nullable String from) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void logout() {
    }

    @NotNull
    @Override
    public String getAccountName() {
        return "";
    }

    @Nullable
    @Override
    public Grade getGrade() {
        return null;
    }

    /**
     * The value is dropped, so getGradeValue still returns 0.
     */
    @Override
    public void setGradeValue(int gradeValue) {
    }

    @Override
    public int getGradeValue() {
        return 0;
    }

    @Nullable
    @Override
    public Object queryGradeValue(@Nullable Grade defaultGrade, @NotNull Continuation<? super Integer> cont) {
        return 0;
    }

    @Nullable
    @Override
    public Object fetchUser(boolean skipLocalStorage, @NotNull Continuation<? super User> cont) {
        // Yields no user whatever skipLocalStorage is.
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    @NotNull
    @Override
    public UserPaidType getPaidType() {
        return UserPaidType.NONE;
    }

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Nullable
    @Override
    public Object getGradeName(@NotNull Grade grade, @NotNull Continuation<? super String> cont) {
        // An empty name for any grade.
        return "";
    }

    /**
     * Opens nothing and ignores data and router.
     */
    @Override
    public void openAccount(@NotNull ActivityStarter jump, @Nullable Bundle data, @Nullable Uri router) {
    }
}

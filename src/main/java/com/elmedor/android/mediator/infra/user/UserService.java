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
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserService {
    /** 登录状态 */
    boolean isLoggedIn();

    /** Signed in with a trial (guest) account. */
    default boolean isGuestLoggedIn() {
        User user = getUser();
        return isLoggedIn() && user != null && user.isTrialUser();
    }

    /** The install referrer that brought the user, as the start logged it; empty when none was kept. */
    default @NotNull String getInstallReferrer() {
        return "";
    }

    /** 是否VIP用户 */
    boolean isVip();

    /** 登录用户鉴权token */
    @Nullable String getToken();

    /** 登录用户ID */
    @NotNull String getUserId();

    /** 登录用户信息 */
    @Nullable User getUser();

    /** 刷新用户信息 */
    void refreshUser(@NotNull CoroutineScope scope, boolean force, @Nullable Function1<? super User, Unit> onResult);

    /** 登录入口 */
    void login(@NotNull Context context, @Nullable String from);

    /** 清空用户状态 */
    void clear();

    /** 退出登录入口 */
    void logout();

    /** 获取用户账户信息 */
    @NotNull String getAccountName();

    /** 用户年级 */
    @Nullable Grade getGrade();

    /** 设置用户年级 */
    void setGradeValue(int gradeValue);

    /** 获取用户年级 */
    int getGradeValue();

    /** 拉取用户年级 */
    @Nullable Object queryGradeValue(@Nullable Grade defaultGrade, @NotNull kotlin.coroutines.Continuation<? super Integer> cont);

    /** 拉取最新用户信息 */
    @Nullable Object fetchUser(boolean skipLocalStorage, @NotNull Continuation<? super User> cont);

    /**
     * Declared with no comment; the shown defaults do not describe how it differs from clear().
     */
    void reset();

    /** 消息角标数量 */
    int getBadgeCount();

    /** 用户付费类型 */
    @NotNull UserPaidType getPaidType();

    /**
     * Never null; may be empty when the implementation registers no routes.
     */
    @NotNull List<RouteHandler> getRoutes();

    /** 查询年级名称 */
    @Nullable Object getGradeName(@NotNull Grade grade, @NotNull Continuation<? super String> cont);

    /** 跳转账户页 */
    void openAccount(@NotNull ActivityStarter jump, @Nullable Bundle data, @Nullable Uri router);

    /**
     * Static helpers that fill in omitted arguments from a bit mask, then call the interface
     * method on thiz.
     */
    final class UserServiceDefaults {
        /**
         * Bit 1 (value 2) marks data as omitted and bit 2 (value 4) marks router as omitted;
         * an omitted argument is forwarded as null, otherwise the caller's value is kept.
         */
        public static void openAccountDefault(UserService thiz, ActivityStarter jump, Bundle data, Uri router, int mask, Object ignored) {
            thiz.openAccount(jump, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : router);
        }

        public static Object fetchUserDefault(UserService thiz, boolean skipLocalStorage, Continuation cont,
                                              int mask, Object ignored) {
            // Bit 0 (value 1) marks skipLocalStorage as omitted, so it defaults to true; with mask
            // 0 the caller's value is kept.
            return thiz.fetchUser((mask & 1) != 0 ? true : skipLocalStorage, cont);
        }
    }
}

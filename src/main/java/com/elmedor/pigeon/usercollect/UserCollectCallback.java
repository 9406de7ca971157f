/*
 * Contract between collection steps and their owner: request one piece of user info, or report
 * that collection is complete.
 */
package com.elmedor.pigeon.usercollect;

import com.elmedor.pigeon.usercollect.model.UserInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UserCollectCallback {
    /**
     * completion receives the collected value as a string.
     */
    void collectUserInfo(@NotNull UserInfoType infoType, @NotNull String sceneId, @NotNull Function1<? super String, Unit> completion);
    void onComplete();
}

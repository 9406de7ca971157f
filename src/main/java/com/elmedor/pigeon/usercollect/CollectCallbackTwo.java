/*
 * Wraps a UserCollectController and a completion function as a UserCollectCallback: requests for
 * user info are forwarded to the static collectUserInfo, and completion runs the saved function.
 */
package com.elmedor.pigeon.usercollect;

import com.elmedor.pigeon.usercollect.model.UserInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CollectCallbackTwo implements UserCollectCallback {
    public final UserCollectController controller;
    /**
     * Called on every onComplete call.
     */
    public final Function0<Unit> completion;

    public CollectCallbackTwo(UserCollectController controller, Function0<Unit> completion) {
        this.controller = controller;
        this.completion = completion;
    }

    @Override
    public void onComplete() {
        completion.invoke();
    }

    @Override
    public void collectUserInfo(@NotNull UserInfoType infoType, @NotNull String sceneId, @NotNull Function1<? super String, Unit> completion) {
        // The completion here is the parameter, not the field, and it is handed to the controller
        // untouched.
        UserCollectController.collectUserInfo(controller, infoType, sceneId, completion);
    }
}

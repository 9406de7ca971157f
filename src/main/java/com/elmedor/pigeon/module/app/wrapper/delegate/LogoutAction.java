/*
 * Runs logout as a Kotlin no-argument function: the notifyServer and reason given to the
 * constructor pass unchanged to SessionHolder.callback.onLogout, which is called after the offline
 * cache is cleared and before SessionHolder.loggedIn is reset.
 */
package com.elmedor.pigeon.module.app.wrapper.delegate;

import android.content.Intent;

import com.elmedor.android.common.helper.BroadcastHelper;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract;
import com.elmedor.pigeon.helper.NotificationHelper;
import com.elmedor.pigeon.model.common.app.NotificationSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {
    public final boolean notifyServer; public final String reason;

    public LogoutAction(boolean notifyServer, String reason) {
        this.notifyServer = notifyServer;
        this.reason = reason;
    }

    /** 清理会话数据, 通知回调并广播 "logout" */
    @Override
    public final Object invoke() {
        Mediator.userService().logout();
        Mediator.get(OfflineCacheContract.class).clearCache();
        // callback must be assigned before invoke runs; if it is null this line throws, and the
        // later steps, including resetting loggedIn and sending the broadcast, are skipped. The
        // boolean it returns is not used.
        SessionHolder.callback.onLogout(notifyServer, reason);
        SessionHolder.loggedIn = false;
        NotificationHelper.saveSummary(new NotificationSummary());
        BroadcastHelper.send(new Intent("logout"));
        return Unit.INSTANCE;
    }
}

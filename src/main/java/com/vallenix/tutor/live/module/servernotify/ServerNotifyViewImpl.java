/*
 * Shows each server message as a toast through ToastUtils and keeps no state of its own.
 */
package com.vallenix.tutor.live.module.servernotify;

import com.elmedor.android.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public final class ServerNotifyViewImpl implements ServerNotifyView {
    @Override
    public void showServerMessage(@NotNull String message) {
        ToastUtils.show(message);
    }
}

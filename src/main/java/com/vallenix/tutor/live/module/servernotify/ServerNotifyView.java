/*
 * View contract for showing a server-pushed text message.
 */
package com.vallenix.tutor.live.module.servernotify;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ServerNotifyView extends MvpView {
    void showServerMessage(@NotNull String message);
}

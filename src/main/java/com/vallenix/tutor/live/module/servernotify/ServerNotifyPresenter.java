/*
 * Turns pushed server-notify user data into UI. A destroy-room notice becomes a closing status tip
 * carrying its wait value. Any other notice that has a message shows that text through the view,
 * and user data of other types is ignored.
 */
package com.vallenix.tutor.live.module.servernotify;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.engine.interfaces.IServerNotify;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.ServerNotify;
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener;
import com.vallenix.tutor.live.module.statustip.model.ClosingStatusTip;

import org.jetbrains.annotations.NotNull;

public final class ServerNotifyPresenter extends BaseP<ServerNotifyView> implements CornerstoneListener {
    private void onServerNotifyPush(IServerNotify serverNotify) {
        // The destroy-room check comes first, so a message on such a notice is never shown.
        if (serverNotify.isDestroyRoomNotify()) {
            getRoomInterface().handler.showTip(new ClosingStatusTip(serverNotify.getDestroyRoomWait()));
            return;
        }
        String message = serverNotify.getMessage();
        // A notice with no message does nothing.
        if (message == null) {
            return;
        }
        // The view can be null, for example before it is attached, and then the message is
        // dropped.
        ServerNotifyView view = getV();
        if (view != null) {
            view.showServerMessage(message);
        }
    }

    @Override
    public void onUserData(@NotNull IUserData userData) {
        if (userData instanceof ServerNotify) {
            onServerNotifyPush((IServerNotify) userData);
        }
    }

    @Override
    @NotNull
    public Class<ServerNotifyView> getViewClass() {
        return ServerNotifyView.class;
    }
}

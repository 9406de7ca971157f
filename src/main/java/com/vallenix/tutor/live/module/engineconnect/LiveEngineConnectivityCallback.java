/*
 * Turns live-engine connection events into actions on the presenter's room handler. Milestones for
 * engine servers, UDP and TCP are recorded with markStep. Some events also post numbered messages
 * for the handler to act on: 7 on connect, 9 on TCP connect, 10 on UDP connect, and 8 carrying the
 * event on error. The presenter supplies the episode id, an optional logger and the room
 * interface. Callbacks with empty bodies ignore their events.
 */
package com.vallenix.tutor.live.module.engineconnect;

import android.os.Handler;
import android.os.Message;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.LiveEngineCallback;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.vallenix.tutor.live.room.EnterRoomStep;
import com.vallenix.tutor.live.room.large.BaseLargeRoom;
import com.elmedor.common.log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveEngineConnectivityCallback implements LiveEngineCallback {
    public final LiveEngineConnectivityPresenter presenter;

    public LiveEngineConnectivityCallback(LiveEngineConnectivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnected() {
        // The episode is marked read on every call, which includes each onRoomEntered. Connect
        // state 1 is set before message 7 is posted.
        LiveAndroid.getDelegate().markEpisodeRead(this.presenter.episodeId);
        Logger.DEFAULT.d("onLiveEngineConnected");
        this.presenter.getRoomInterface().handler.setConnectState(1);
        this.presenter.getRoomInterface().handler.sendEmptyMessage(7);
    }

    @Override
    public void onVideoKeyframeReceived(int roomId, int clsId) {

    }

    /**
     * UDP is tracked apart from TCP: onUdpDisconnected clears the same CONNECT_UDP step that this
     * sets.
     */
    public void onUdpConnected() {
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.CONNECT_UDP, true);
        this.presenter.getRoomInterface().handler.sendEmptyMessage(10);
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {

    }

    public void onUdpDisconnected() {
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.CONNECT_UDP, false);
    }

    /**
     * One event completes two steps at once, GET_ENGINE_SERVERS before START_ENGINE.
     */
    public void onEngineServersReady() {
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.GET_ENGINE_SERVERS, true);
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.START_ENGINE, true);
    }

    public void onTcpConnected() {
        // Both the logger and the result of extra may be null. Either one skips only the log
        // event, not the handler work below.
        if (this.presenter.logger != null) {
            LiveFrogLogger c = this.presenter.logger.extra("episodeId", this.presenter.episodeId);
            if (c != null) {
                c.logEvent("connectedRS");
            }
        }
        this.presenter.getRoomInterface().handler.sendEmptyMessage(9);
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.CONNECT_TCP, true);
    }

    /**
     * Here the step is cleared first and the event logged after, the reverse of the order in
     * onTcpConnected.
     */
    public void onTcpConnectStopped() {
        this.presenter.getRoomInterface().handler.markStep(EnterRoomStep.CONNECT_TCP, false);
        if (this.presenter.logger != null) {
            LiveFrogLogger c = this.presenter.logger.extra("episodeId", this.presenter.episodeId);
            if (c != null) {
                c.logEvent("startConnectRS");
            }
        }
    }

    @Override
    public void onServerTimestampOffset(long offset) {

    }

    @Override
    public void onRadioChannelConnected() {
    }

    @Override
    public void onRadioChannelConnecting() {
    }

    @Override
    public void onRoomEntered() {
        // Entering a room is treated as an engine connection: support is notified and message 7 is
        // posted again.
        onConnected();
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineError) {
        // The delegate learns of the failure, keyed by the room id, before the handler receives
        // message 8 with the event in obj.
        LiveAndroid.getDelegate().onEnterRoomError(this.presenter.getRoomInterface().roomConfig.roomId, engineError);
        Handler handler = this.presenter.getRoomInterface().handler;
        Message message = Message.obtain();
        message.what = 8;
        message.obj = engineError;
        handler.sendMessage(message);
    }
}

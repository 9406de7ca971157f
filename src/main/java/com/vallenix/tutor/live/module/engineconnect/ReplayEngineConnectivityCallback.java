/*
 * Listens to the replay engine and acts on errors only; every other callback ignores its event. An
 * error reaches the room interface's handler as message 8 with the event in obj, the same message
 * the live callback posts. Unlike the live callback, it sends no delegate notice first.
 */
package com.vallenix.tutor.live.module.engineconnect;

import android.os.Handler;
import android.os.Message;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReplayEngineConnectivityCallback implements ReplayEngineListener {
    public final ReplayEngineConnectivityPresenter presenter;

    public ReplayEngineConnectivityCallback(ReplayEngineConnectivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineError) {
        Handler handler = this.presenter.getRoomInterface().handler;
        // Message.obtain reuses a pooled message. Once sent, the handler owns it, so it must not
        // be touched after sendMessage.
        Message message = Message.obtain();
        message.what = 8;
        message.obj = engineError;
        handler.sendMessage(message);
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {

    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {

    }

    @Override
    public void onMediaInfo(@NotNull MediaInfo mediaInfo) {

    }

    @Override
    public void onSimulatedRoom(@NotNull List<? extends IUserData> list) {

    }

    @Override
    public void onSyncMedia() {

    }

    @Override
    public void onReplayLoadingStatus(boolean loading) {

    }

    @Override
    public void onVideoKeyframeReceived(int frameType, int totalFrameCount) {

    }
}

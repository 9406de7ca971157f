/*
 * Bundles the objects of one live room, built from a launch Bundle: a session parsed from it, a
 * large room built from the session's room parameters, a handler and a lifecycle helper. As a
 * lifecycle observer it clears the handler's queued work on destroy, or earlier on pause or stop
 * once the owning Activity is finishing.
 */
package com.vallenix.tutor.live.room.roominterface;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.tutor.live.room.LifecycleHelper;
import com.vallenix.tutor.live.room.LiveRoomSession;
import com.vallenix.tutor.live.room.RoomHandler;
import com.vallenix.tutor.live.room.large.BaseLargeRoom;

import org.jetbrains.annotations.NotNull;

public final class RoomInterface implements LifecycleEventObserver {

    @NotNull
    public final LiveRoomSession roomConfig;

    @NotNull
    public final BaseLargeRoom largeRoom;

    @NotNull
    public final RoomHandler handler;

    @NotNull
    public final LifecycleHelper lifecycleHelper;

    public RoomInterface(@NotNull Bundle bundle) {
        roomConfig = new LiveRoomSession(bundle);

        // The large room reads roomParams from the session, so the session must be built before
        // it.
        largeRoom = new BaseLargeRoom(roomConfig.roomParams);

        handler = new RoomHandler();

        lifecycleHelper = new LifecycleHelper();
    }

    //清空待处理的消息和回调
    public final void releaseResources(){
        // A null token matches every queued callback and message; the handler's own
        // pendingCallbacks list has to be cleared separately.
        handler.removeCallbacksAndMessages(null);
        handler.pendingCallbacks.clear();
    }

    /**
     * 销毁时释放资源。
     */
    @Override
    public void onStateChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseResources();
            return;
        }

        // Activity 已处于 finishing 并进入 onPause 或 onStop 时，提前释放资源
        Activity activity = owner instanceof Activity ? (Activity)owner : null;
        // Owners that are not Activities never release early; for them only ON_DESTROY releases.
        if (activity == null || !activity.isFinishing()) return;

        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
            releaseResources();
        }
    }
}

/*
 * Replay variant of StrokePresenter. It keeps RoomSnapshot data away from the base dispatcher, and
 * clears the shared page stroke cache on a reset snapshot or on message 21. Every other kind of
 * data goes through the base handling.
 */
package com.vallenix.tutor.live.module.stroke;

import android.os.Message;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomSnapshot;

import org.jetbrains.annotations.NotNull;

public final class StrokeReplayPresenter extends StrokePresenter {
    @NotNull
    private final String tag = "StrokeReplay";

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
        // RoomSnapshot data never reaches the base onUserData, whether or not it is a reset.
        if (iUserData instanceof RoomSnapshot) {
            // Only the cache is cleared here. The view keeps what it has drawn until a later
            // clear.
            if (((RoomSnapshot) iUserData).isReset()) {
                getRoomInterface().largeRoom.getPageStrokeInfoCache().clear();
                return;
            }
            return;
        }
        super.onUserData(iUserData);
    }

    @Override
    @NotNull
    public String getTag() {
        return this.tag;
    }

    @Override
    public void handleMessage(@NotNull Message message) {
        // Messages with any other what value are ignored.
        if (message.what == 21) {
            getRoomInterface().largeRoom.getPageStrokeInfoCache().clear();
        }
    }
}

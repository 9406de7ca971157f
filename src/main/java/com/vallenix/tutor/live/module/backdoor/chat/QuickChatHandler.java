/*
 * Each event takes the next phrase from a string array resource and adds a running number to it.
 * The numbered phrase is posted as a message with what 29 to the room interface's handler.
 * phraseIndex wraps to 0 once it reaches the list size, so the phrases repeat in order. sendCount
 * grows only when a message is actually posted. The reported interval is 1000 ms.
 */
package com.vallenix.tutor.live.module.backdoor.chat;

import android.os.Handler;
import android.os.Message;


import com.vallenix.tutor.live.LiveArrayRes;
import com.vallenix.tutor.live.module.backdoor.BackdoorCallback;
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent;
import com.vallenix.tutor.live.module.backdoor.BackdoorHandler;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.elmedor.android.common.util.ResourceUtils;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@BackdoorEvent(key = "quickChat auto start")
public final class QuickChatHandler extends BackdoorHandler {
    @NotNull
    public List<String> phrases = ArraysKt.asList(ResourceUtils.getStringArray(LiveArrayRes.live_local_quick_phrases));
    public int phraseIndex;
    public int sendCount;

    @Override
    public void onEvent(@NotNull String text) {
        // The index wraps before the read. With an empty list, getOrNull returns null and nothing
        // is sent. The index then becomes 1 and is reset to 0 on the next event.
        if (this.phraseIndex >= this.phrases.size()) {
            this.phraseIndex = 0;
        }
        String phrase = CollectionsKt.getOrNull(this.phrases, this.phraseIndex);
        // The index advances even when no listener, room interface or handler is available, so
        // that phrase is skipped rather than retried.
        this.phraseIndex++;
        if (phrase != null) {
            BackdoorCallback listener = this.listener;
            RoomInterface roomInterface = listener != null ? listener.getRoomInterface() : null;
            if (roomInterface != null) {
                Handler handler = roomInterface.handler;
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 29;
                    // Each sent phrase gets a running number as suffix
                    StringBuilder numbered = new StringBuilder().append(phrase).append('_');
                    numbered.append(this.sendCount);
                    this.sendCount++;
                    message.obj = numbered.toString();
                    handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public long getIntervalMillis() {
        return 1000;
    }
}

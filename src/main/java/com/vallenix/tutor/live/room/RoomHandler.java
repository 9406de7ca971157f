package com.vallenix.tutor.live.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The room's message channel on the main thread. Messages go to the registered message handlers
 * (the room screen); messages that arrive before one is registered are kept in pendingCallbacks
 * and handed over on registration. Room messages: 0 back pressed while entering, 1 loaded,
 * 2 entering again, 3 enter flags set (arg1 the flags), 4 leave, 5 an enter step changed (obj the
 * step, arg1 1 when done), 6 engine ready (obj Boolean), 7 connected, 8 engine error (obj the error event), 37 show a status tip,
 * 38 hide a status tip (obj the tip).
 */
public final class RoomHandler extends Handler {

    public static final int MSG_ENTER_STEP = 5;
    public static final int MSG_SHOW_TIP = 37;
    public static final int MSG_HIDE_TIP = 38;

    /** Receives the room's messages. */
    public interface MessageHandler {
        void handleMessage(@NotNull Message msg);
    }

    @NotNull
    public final List<Message> pendingCallbacks = new ArrayList<>();

    private final List<MessageHandler> messageHandlers = new ArrayList<>();

    private final Map<EnterRoomStep, Boolean> enterSteps = new EnumMap<>(EnterRoomStep.class);

    /** True while the engine of the previous screen is reused with its cached room state. */
    private boolean useCache = false;

    /** 1 once the engine's command channel is connected. */
    private int connectState = 0;

    public RoomHandler() {
        super(Looper.getMainLooper());
    }

    public void addMessageHandler(@NotNull MessageHandler messageHandler) {
        if (!messageHandlers.contains(messageHandler)) {
            messageHandlers.add(messageHandler);
        }
        List<Message> pending = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (Message msg : pending) {
            messageHandler.handleMessage(msg);
            msg.recycle();
        }
    }

    public void removeMessageHandler(@NotNull MessageHandler messageHandler) {
        messageHandlers.remove(messageHandler);
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        if (messageHandlers.isEmpty()) {
            pendingCallbacks.add(Message.obtain(msg));
            return;
        }
        for (MessageHandler messageHandler : new ArrayList<>(messageHandlers)) {
            messageHandler.handleMessage(msg);
        }
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public boolean isUseCache() {
        return useCache;
    }

    /** Records an enter step as started (done false) or done, and tells the room screen. */
    public void updateEnterStep(@NotNull EnterRoomStep step, boolean done) {
        enterSteps.put(step, done);
        sendMessage(obtainMessage(MSG_ENTER_STEP, done ? 1 : 0, 0, step));
    }

    public void markStep(@NotNull EnterRoomStep step, boolean done) {
        updateEnterStep(step, done);
    }

    /** Whether the step was reported done; false when it was started only or never reported. */
    public boolean isStepDone(@NotNull EnterRoomStep step) {
        return Boolean.TRUE.equals(enterSteps.get(step));
    }

    public void showTip(@NotNull Object tip) {
        sendMessage(obtainMessage(MSG_SHOW_TIP, tip));
    }

    public void hideTip(@NotNull Object tip) {
        sendMessage(obtainMessage(MSG_HIDE_TIP, tip));
    }
}

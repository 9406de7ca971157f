package com.vallenix.tutor.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: play a replay in the replay room. The room's replay info (message 11's payload) starts the
 * engine manager: the room hears that the engine is ready (6), the recorded chat reaches the room's
 * listener, the control bar's progress ticks, and pause and the speed reach the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReplayEngineManagerTest {

    @Test
    public void playsTheReplayAndTicksItsProgress() throws Exception {
        BackendStandIn.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        LiveAndroid.delegate = (LiveAndroid.Delegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LiveAndroid.Delegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentTime": return System.currentTimeMillis();
                        case "getUserId": return 7;
                        default: return method.getName().endsWith("Path") ? root : null;
                    }
                });
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        UserDataHelper.write(chat, SendMessage.Companion.build(9, "welcome back", 1, "teacher", 0, "", true, List.of(0)));
        ByteBuffer chunk = ByteBuffer.allocate(256);
        chunk.putInt(7).putInt(2).put(new byte[] {1, 2}).putInt(1);
        chunk.putLong(200).putInt(chat.size()).put(chat.toByteArray());
        File file = new File(ReplayFileHelper.getChunkFilePath(55, 3, ReplayDataType.USER_DATA, 0));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(chunk.array(), chunk.position()));

        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://replay/episode/55");
        extras.putBoolean("offlineMode", true);
        RoomInterface room = new RoomInterface(extras);
        List<Integer> messages = new ArrayList<>();
        room.handler.addMessageHandler((Message msg) -> messages.add(msg.what));
        List<IUserData> received = new ArrayList<>();
        List<Long> ticks = new ArrayList<>();

        ReplayEngineManager manager = new ReplayEngineManager();
        manager.inject(room);
        manager.init();
        manager.addCallback(new ChatListener(received));
        manager.addCountTimerListener((position, duration) -> ticks.add(duration));
        manager.initEngine(new EpisodeReplayInfoV2(55, 3, 60_000L, null, 0.0, 0L, false, null, new MediaMeta(),
                new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));
        manager.setReplaySpeed(1.5f);
        for (int i = 0; i < 80 && (received.isEmpty() || ticks.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }

        assertTrue(messages.contains(6));
        assertEquals("welcome back", ((SendMessage) received.get(0)).getContent());
        assertEquals(60_000L, (long) ticks.get(0));
        assertEquals(1.5f, manager.getReplaySpeed(), 0f);
        assertTrue(manager.pausePlay());
        manager.onDestroy();
        assertFalse(manager.resumePlay());
    }

    /** The room's listener for played user data. */
    private static final class ChatListener implements ReplayEngineListener {
        private final List<IUserData> received;

        ChatListener(List<IUserData> received) {
            this.received = received;
        }

        @Override public void onError(EngineErrorEvent errorEvent) { }
        @Override public void onVideoKeyframeReceived(int frameType, int totalFrameCount) { }
        @Override public void onMediaInfo(MediaInfo mediaInfo) { }
        @Override public void onRadioMessage(RadioMessage radioMessage) { }
        @Override public void onReplayLoadingStatus(boolean loading) { }
        @Override public void onSimulatedRoom(List<? extends IUserData> userDatas) { }
        @Override public void onSyncMedia() { }
        @Override public void onUserData(IUserData userData) { received.add(userData); }
    }
}

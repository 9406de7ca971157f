package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayController;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.replay.stat.ReplayWatchUploader;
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
 * Job: watch an offline replay. The replay controller plays the downloaded chunk file: the chat
 * message recorded in it reaches the room's listeners, and the watch record is stored and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TutorHostApplication.class)
public class OfflineReplayPlayTest {

    @Test
    public void playsDownloadedReplayAndUploadsTheWatchRecord() throws Exception {
        BackendStandIn.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        // the host's folders, user and clock (the live module's host delegate is not in the build yet)
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        LiveAndroid.delegate = (LiveAndroid.Delegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LiveAndroid.Delegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUserId": return 7;
                        case "getCurrentTime": return System.currentTimeMillis();
                        default: return method.getName().endsWith("Path") ? root : null;
                    }
                });
        // a recorded user-data chunk: signature, header, then one packet (timestamp, length, type + protobuf)
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        UserDataHelper.write(chat, SendMessage.Companion.build(9, "hello", 1, "teacher", 0, "", true, List.of(0)));
        ByteBuffer chunk = ByteBuffer.allocate(256);
        chunk.putInt(7).putInt(2).put(new byte[] {1, 2}).putInt(1);
        chunk.putLong(100).putInt(chat.size()).put(chat.toByteArray());
        File file = new File(ReplayFileHelper.getChunkFilePath(42, 3, ReplayDataType.USER_DATA, 0));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(chunk.array(), chunk.position()));

        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://replay/episode/42");
        extras.putBoolean("offlineMode", true);
        RoomInterface room = new RoomInterface(extras);
        room.lifecycleHelper.episodeLifecycle.setValue(new EpisodeReplayInfoV2(42, 3, 10_000L, null, 0.0, 0L,
                false, null, new MediaMeta(), new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));

        List<IUserData> received = new ArrayList<>();
        List<MediaInfo> mediaInfos = new ArrayList<>();
        ReplayEngineListener listener = new ReplayEngineListener() {
            @Override public void onError(EngineErrorEvent errorEvent) { }
            @Override public void onVideoKeyframeReceived(int frameType, int totalFrameCount) { }
            @Override public void onMediaInfo(MediaInfo mediaInfo) { mediaInfos.add(mediaInfo); }
            @Override public void onRadioMessage(RadioMessage radioMessage) { }
            @Override public void onReplayLoadingStatus(boolean loading) { }
            @Override public void onSimulatedRoom(List<? extends IUserData> userDatas) { }
            @Override public void onSyncMedia() { }
            @Override public void onUserData(IUserData userData) { received.add(userData); }
        };
        ReplayController controller = new ReplayController(room);
        controller.addListener(listener);
        controller.enterRoom(new LiveConfig.Builder().setRoomId(42).build());
        controller.resumeStats();
        controller.play();
        // a second and a half of replay time (the player's clock is the system clock)
        for (int i = 0; i < 60 && received.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        Thread.sleep(1100);
        controller.stop();
        for (int i = 0; i < 200 && BackendStandIn.requests().stream().noneMatch(r -> r.contains("/watch-records")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ReplayWatchUploader.INSTANCE.upload();
            Thread.sleep(20);
        }

        assertEquals(10_000, mediaInfos.get(0).getDuration());
        assertEquals(1, received.size());
        assertEquals("hello", ((SendMessage) received.get(0)).getContent());
        assertTrue(BackendStandIn.requests().stream().anyMatch(
                r -> r.startsWith("POST /pigeon-live-inroom-gateway/android/replay/episodes/42/watch-records")));
    }
}

package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.IReplayEngineCallback;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.replay.player.ReplayPacketPlayer;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: an offline replay plays from its downloaded chunk file; its user data reaches the room in time order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineReplayStreamTest {

    @Test
    public void playsUserDataFromDownloadedChunk() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // the host's folders (the live module's host delegate is not in the build yet)
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        LiveAndroid.delegate = (LiveAndroid.Delegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LiveAndroid.Delegate.class}, (proxy, method, args) -> method.getName().endsWith("Path") ? root : null);
        // a recorded user-data chunk: signature, header, then two packets (timestamp, length, bytes)
        byte[] first = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] second = "world!".getBytes(StandardCharsets.UTF_8);
        ByteBuffer chunk = ByteBuffer.allocate(64);
        chunk.putInt(7).putInt(2).put(new byte[] {1, 2}).putInt(2);
        chunk.putLong(100).putInt(first.length).put(first);
        chunk.putLong(250).putInt(second.length).put(second);
        File file = new File(ReplayFileHelper.getChunkFilePath(42, 3, ReplayDataType.USER_DATA, 0));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), java.util.Arrays.copyOf(chunk.array(), chunk.position()));

        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://replay/episode/42");
        extras.putBoolean("offlineMode", true);
        RoomInterface room = new RoomInterface(extras);
        room.lifecycleHelper.episodeLifecycle.setValue(new EpisodeReplayInfoV2(42, 3, 10_000L, null, 0.0, 0L,
                false, null, new MediaMeta(), new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));

        List<byte[]> userData = new java.util.concurrent.CopyOnWriteArrayList<>();
        List<MediaInfo> mediaInfos = new java.util.concurrent.CopyOnWriteArrayList<>();
        ReplayPacketPlayer player = new ReplayPacketPlayer(room, new IReplayEngineCallback() {
            @Override public void onMediaInfo(MediaInfo mediaInfo) { mediaInfos.add(mediaInfo); }
            @Override public void onReplayLoadingStatus(boolean loading) { }
            @Override public void onError(EngineErrorEvent event) { }
            @Override public void onUserData(byte[] data) { userData.add(data); }
            @Override public void onRadioMessage(byte[] data) { }
            @Override public void onSyncMedia() { }
            @Override public void onSimulatedRoom(List<byte[]> payloads) { }
        });
        player.prepare(0L);
        // a second of replay time (the player's clock is the system clock)
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // packets are held until play, as the replay controller's play() releases them
        player.packetQueue.flushBuffered();
        long deadline = System.currentTimeMillis() + 5000;
        while (userData.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        player.stop();
        assertEquals(10_000, mediaInfos.get(0).getDuration());
        assertEquals(2, userData.size());
        assertArrayEquals(first, userData.get(0));
        assertArrayEquals(second, userData.get(1));
    }
}

package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.replay.player.DefaultReplayConfig;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketProducer;
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketSource;
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketStream;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: an offline replay plays from its downloaded chunk file; user-data packets come out in time order. */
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

        ReplayPacketStream stream = new ReplayPacketStream(new ReplayPacketSource(room), 0L, new DefaultReplayConfig(), null);
        List<ReplayPacket> played = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < deadline) {
                if (!stream.hasNext()) {
                    Thread.sleep(10);
                    continue;
                }
                ReplayPacket packet = stream.poll();
                if (packet.timestamp == Long.MAX_VALUE) {
                    break;
                }
                played.add(packet);
            }
        } finally {
            for (ReplayPacketProducer producer : stream.getProducers()) {
                producer.thread.interrupt();
            }
        }
        assertEquals(2, played.size());
        assertEquals(100L, played.get(0).timestamp);
        assertArrayEquals(first, played.get(0).payload);
        assertEquals(ReplayDataType.USER_DATA, played.get(1).type);
        assertArrayEquals(second, played.get(1).payload);
    }
}

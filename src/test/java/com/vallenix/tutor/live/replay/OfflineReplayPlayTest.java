/*
 * Builds an offline room for episode 42 whose recording holds one chat message, and sets its
 * episode replay info with a ten-second duration. It plays the recording through a
 * ReplayController with a recording listener. The test advances both real and looper time until
 * the message arrives, lets about one more second of replay pass and stops the controller. It then
 * pushes the watch uploader until the backend sees a watch-records request.
 */
package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.tutor.live.RecordedReplay;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.engine.ReplayController;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.replay.stat.ReplayWatchUploader;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.time.Duration;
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
        RoomInterface room = RecordedReplay.offlineRoom(42, 100, "hello");
        // The listener's first media info must report this duration of 10_000. The chunk list
        // holds only index 0, with check function 0.
        room.lifecycleHelper.episodeLifecycle.setValue(new EpisodeReplayInfoV2(42, 3, 10_000L, null, 0.0, 0L,
                false, null, new MediaMeta(), new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));

        RecordedReplay.Listener listener = new RecordedReplay.Listener();
        List<IUserData> received = listener.received;
        ReplayController controller = new ReplayController(room);
        // The listener is added before entering and playing, so it sees the media info and the
        // recorded data from the start.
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
        // Makes up to 200 attempts about 20 ms apart, each running pending main-thread work and
        // calling upload, until a watch-records request shows up.
        for (int i = 0; i < 200 && BackendStandIn.requests().stream().noneMatch(r -> r.contains("/watch-records")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ReplayWatchUploader.INSTANCE.upload();
            Thread.sleep(20);
        }

        assertEquals(10_000, listener.mediaInfos.get(0).getDuration());
        assertEquals(1, received.size());
        assertEquals("hello", ((SendMessage) received.get(0)).getContent());
        assertTrue(BackendStandIn.requests().stream().anyMatch(
                r -> r.startsWith("POST /pigeon-live-inroom-gateway/android/replay/episodes/42/watch-records")));
    }
}

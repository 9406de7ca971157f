/*
 * Opens a replay room from a replay link for episode 4001, records every message its handler sees
 * and attaches the replay info presenter with an empty view. The test waits until the room's
 * episode lifecycle holds a value. It then checks the loaded id and duration, the finished
 * GET_REPLAY_INFO step, message 11 carrying the same info object and the GET request the backend
 * received.
 */
package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.module.replayloadepisode.EpisodeReplayInfoPresenter;
import com.vallenix.tutor.live.module.replayloadepisode.ReplayLoadEpisodeView;
import com.vallenix.tutor.live.room.EnterRoomStep;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: watch a replay. The replay room opened with the link the replay launcher passes loads the
 * episode's replay info from the backend and hands it to the room (message 11, the room's episode
 * data and the finished GET_REPLAY_INFO step), from where the replay controller plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TutorHostApplication.class)
public class ReplayInfoLoadTest {

    @Test
    public void loadsTheReplayInfoIntoTheRoom() throws Exception {
        BackendStandIn.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://replay/episode/4001");
        RoomInterface room = new RoomInterface(extras);
        List<Message> messages = new ArrayList<>();
        // Each message is copied with Message.obtain, since the handled instance may be recycled
        // and reused after dispatch.
        room.handler.addMessageHandler(msg -> messages.add(Message.obtain(msg)));

        EpisodeReplayInfoPresenter presenter = new EpisodeReplayInfoPresenter();
        presenter.inject(room);
        // A dynamic proxy implements the view interface with every call returning null, so the
        // presenter attaches without any real view.
        presenter.attach((ReplayLoadEpisodeView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ReplayLoadEpisodeView.class}, (proxy, method, args) -> null));
        // Polls up to 100 times, 50 ms apart (about five seconds), running main-looper work each
        // round, until the lifecycle holds the info.
        for (int i = 0; i < 100 && room.lifecycleHelper.episodeLifecycle.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        EpisodeReplayInfoV2 info = room.lifecycleHelper.episodeLifecycle.getValue();
        assertNotNull(info);
        assertEquals(4001, info.getId());
        assertEquals(600000L, info.getDuration());
        assertTrue(room.handler.isStepDone(EnterRoomStep.GET_REPLAY_INFO));
        // Compares by identity: message 11 must carry the very object stored in the lifecycle.
        assertTrue(messages.stream().anyMatch(m -> m.what == 11 && m.obj == info));
        assertTrue(BackendStandIn.requests().stream()
                .anyMatch(line -> line.startsWith("GET /pigeon-live-inroom-gateway/android/replay/episodes/4001")));
    }
}

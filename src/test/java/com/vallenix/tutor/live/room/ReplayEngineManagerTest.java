/*
 * Drives ReplayEngineManager on an offline room made by RecordedReplay, with BackendStandIn
 * started first. Each test calls inject, init and addCallback before initEngine receives an
 * EpisodeReplayInfoV2. Playback results arrive from the player's own thread and through the main
 * looper, so the tests poll: each round advances the looper clock and then sleeps real time. The
 * first test checks chat, progress, speed, pause and teardown. The second checks that the only
 * outcome of a missing chunk is a single error code.
 */
package com.vallenix.tutor.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.tutor.live.RecordedReplay;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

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

    /**
     * Plays one replay, then waits for the first chat item and the first progress tick before
     * checking them.
     */
    @Test
    public void playsTheReplayAndTicksItsProgress() throws Exception {
        BackendStandIn.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        // Room 55 matches the episode id passed to initEngine, and "welcome back" is the chat
        // content expected later.
        RoomInterface room = RecordedReplay.offlineRoom(55, 200, "welcome back");
        List<Integer> messages = new ArrayList<>();
        room.handler.addMessageHandler((Message msg) -> messages.add(msg.what));
        RecordedReplay.Listener listener = new RecordedReplay.Listener();
        List<IUserData> received = listener.received;
        List<Long> ticks = new ArrayList<>();

        ReplayEngineManager manager = new ReplayEngineManager();
        manager.inject(room);
        manager.init();
        manager.addCallback(listener);
        // Keeps only the duration argument of each tick, so the first entry should be the 60_000
        // ms from the replay info.
        manager.addCountTimerListener((position, duration) -> ticks.add(duration));
        // The ControlMeta list here has a single entry, 0L; the test below passes two entries, 0L
        // and 1000L, and its second chunk is not stored.
        manager.initEngine(new EpisodeReplayInfoV2(55, 3, 60_000L, null, 0.0, 0L, false, null, new MediaMeta(),
                new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));
        // Set before playback is polled; the same 1.5 must come back from getReplaySpeed.
        manager.setReplaySpeed(1.5f);
        // Polls at most 80 rounds, which is 4 s of looper time and about 2 s of real sleep. The
        // loop stops as soon as both a chat item and a tick have arrived.
        for (int i = 0; i < 80 && (received.isEmpty() || ticks.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }

        assertTrue(messages.contains(6));
        assertEquals("welcome back", ((SendMessage) received.get(0)).getContent());
        assertEquals(60_000L, (long) ticks.get(0));
        assertEquals(1.5f, manager.getReplaySpeed(), 0f);
        // pausePlay must succeed while playing, and after onDestroy resumePlay must fail.
        assertTrue(manager.pausePlay());
        manager.onDestroy();
        assertFalse(manager.resumePlay());
        // leaving uploads the watch record; its result comes back on the main thread
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of 20 ms, about one second of real time, let the main looper process
            // what comes back before the test ends.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Rule: a recording whose data runs dry (its second chunk is not stored) reports the starving error
     * (600) once six seconds pass without data, and the player's thread then ends without failing.
     */
    @Test
    public void aRecordingThatRunsDryReportsTheStarvingError() throws Exception {
        List<Throwable> failures = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from every thread, including the player's, so a crash there
        // fails the assertion below instead of going unseen; the old handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
        try {
            BackendStandIn.start();
            AppContext.init(RuntimeEnvironment.getApplication());
            RoomInterface room = RecordedReplay.offlineRoom(57, 200, "welcome back");
            RecordedReplay.Listener listener = new RecordedReplay.Listener();
            ReplayEngineManager manager = new ReplayEngineManager();
            manager.inject(room);
            manager.init();
            manager.addCallback(listener);
            // Episode 57 lists two ControlMeta entries, 0L and 1000L, which matches the javadoc's
            // second chunk that is not stored.
            manager.initEngine(new EpisodeReplayInfoV2(57, 3, 60_000L, null, 0.0, 0L, false, null, new MediaMeta(),
                    new ControlMeta(null, null, Arrays.asList(0L, 1000L), 0, null), null));
            // Up to 400 rounds give 20 s of looper time, well past the six seconds without data,
            // and stop once an error arrives.
            for (int i = 0; i < 400 && listener.errors.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(25);
            }
            // Gives the player's thread real time to end, so an exception it throws reaches the
            // handler before failures is checked.
            Thread.sleep(300);

            assertEquals(Collections.singletonList(600), listener.errors);
            assertEquals(Collections.emptyList(), failures);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}

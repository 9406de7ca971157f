/*
 * Builds an offline recorded replay for episode 43 whose recording holds one chat message, then
 * plays it through the replay controller and checks that the message becomes the single row of the
 * chat list, showing its recorded text. The corner stone presenter and the chat presenter are both
 * injected with the same room. The chat presenter is registered as the corner stone's user data
 * handler, and the corner stone's controller callback is added before enterRoom and play, so
 * whatever the controller plays can reach the chat view. The test drives the main looper by hand
 * with idleFor and idle, and between rounds it sleeps in real time.
 */
package com.vallenix.tutor.live.module.chat.replay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.tutor.live.RecordedReplay;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.engine.ReplayController;
import com.vallenix.tutor.live.frog.FrogLoggerFactory;
import com.vallenix.tutor.live.module.chat.list.NormalMessageView;
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView;
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: the replay chat list. The chat message recorded in the replay's chunk shows in the chat
 * list when the replay plays it (replay controller, corner stone, chat presenter and view wired
 * as the replay screen wires them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TutorHostApplication.class)
public class ReplayChatJobTest {

    @Test
    public void recordedMessageShowsAsTheReplayPlays() throws Exception {
        BackendStandIn.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        // The message text here is the one the final assertion reads back from the first row, and
        // the episode id 43 is the same one used in the replay info and the LiveConfig below.
        RoomInterface room = RecordedReplay.offlineRoom(43, 100, "Page 3 is next");
        // The replay info for the same episode id is published on the room's lifecycle before any
        // presenter is injected, so the presenters find it already set on the room.
        room.lifecycleHelper.episodeLifecycle.setValue(new EpisodeReplayInfoV2(43, 3, 10_000L, null, 0.0, 0L,
                false, null, new MediaMeta(), new ControlMeta(null, null, Collections.singletonList(0L), 0, null), null));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        FrameLayout wrapper = new FrameLayout(activity);
        // ReplayChatView is given screen rather than wrapper, so the child carrying the
        // live_chat_wrapper id is placed inside it, as on the replay screen.
        wrapper.setId(ViewIds.live_chat_wrapper);
        screen.addView(wrapper);
        activity.setContentView(screen);
        ReplayCornerStonePresenter cornerStone = new ReplayCornerStonePresenter();
        cornerStone.inject(room);
        // An empty CornerStoneView is enough here: the corner stone's view does nothing in this
        // test.
        cornerStone.attach(new CornerStoneView() { });
        ReplayChatPresenter chat = new ReplayChatPresenter();
        chat.inject(room);
        ReplayChatView chatView = new ReplayChatView(activity, screen, chat, FrogLoggerFactory.INSTANCE.create("offlineReplay"));
        chat.attach(chatView);
        // This registration connects the chat presenter to the data the corner stone receives from
        // the controller.
        cornerStone.registerUserDataHandler(chat);

        ReplayController controller = new ReplayController(room);
        controller.addListener(cornerStone.getReplayControllerCallback());
        controller.enterRoom(new LiveConfig.Builder().setRoomId(43).build());
        controller.play();
        // Each round advances the looper's clock by 25 ms and sleeps 25 ms of real time; the loop
        // stops at the first row or after 120 rounds, which is about 3 s of looper time.
        for (int i = 0; i < 120 && chatView.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        controller.stop();
        // the watch record upload that stop starts ends on this test's main looper
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Exactly one row is expected: a message shown twice fails here just as a missing one
        // does.
        assertEquals(1, chatView.getAdapter().getItemCount());
        RecyclerView list = chatView.getBinding().chatListView;
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        NormalMessageView row = (NormalMessageView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Page 3 is next", row.getBinding().contentTv.getText().toString());
    }
}

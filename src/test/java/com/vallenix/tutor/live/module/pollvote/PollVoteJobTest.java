/*
 * Feeds a poll vote through the path a live room uses: the engine delivers serialized user data,
 * the handler forwards messages whose what is 2003 to the corner stone, and the corner stone hands
 * them to the registered poll vote presenter, which passes the vote to its panel. The panel here
 * only keeps the last vote it is given, so the test reads back its items after idling the main
 * looper. The corner stone and poll vote presenter share one room interface built from the episode
 * URI, and the presenter must be registered before data is delivered.
 */
package com.vallenix.tutor.live.module.pollvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.engine.LiveRoomCallback;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVoteItem;
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView;
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** Job: the room's poll vote (user data 320 with its 321 items) reaches the poll vote panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PollVoteJobTest {

    /**
     * Set only by showVote, so null after delivery means the vote never reached the panel.
     */
    private PollVote shown;

    @After
    public void leave() {
        EngineSdk.leaveLiveRoom();
    }

    @Test
    public void pollVoteFromTheRoomShowsOnThePanel() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/1001");
        // Both presenters are injected with this same room interface, so they see the same
        // episode.
        RoomInterface room = new RoomInterface(extras);

        LiveCornerStonePresenter cornerStone = new LiveCornerStonePresenter();
        cornerStone.inject(room);
        cornerStone.attach(new CornerStoneView() { });
        PollVotePresenter pollVote = new PollVotePresenter();
        pollVote.inject(room);
        pollVote.attach(new PollVotePanelContract() {
            @Override public void setBottomSpace(boolean show) { }
            @Override public void setVisible(boolean visible) { }
            @Override public void showVote(PollVote vote) { shown = vote; }
            @Override public void onDestroy() { }
        });
        // Registering before the engine room is entered means the first delivered data already has
        // a handler.
        cornerStone.registerUserDataHandler(pollVote);

        // the engine stand-in hands room user data to the engine handler, which feeds the corner stone
        Handler engineHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2003) {
                    cornerStone.getLiveControllerCallback().onUserData((IUserData) msg.obj);
                }
            }
        };
        LiveConfig config = new LiveConfig.Builder().setRoomId(1001).setTeamId(7).setUserId(42).build();
        // Zero is the success value asserted for entering room 1001 with team 7 and user 42.
        assertEquals(0, EngineSdk.enterLiveRoom(config, new LiveRoomCallback(engineHandler)));

        // Two items, choice "1" with 30 votes and choice "2" with 12, let the assertions check
        // both order and counts.
        PollVote vote = new PollVote(7);
        vote.getVoteItems().add(new PollVoteItem("1", 30));
        vote.getVoteItems().add(new PollVoteItem("2", 12));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Serializing through the same helper the engine reads keeps the vote on the real decoding
        // path instead of being handed to the presenter directly.
        UserDataHelper.write(out, vote);
        LiveEngine.deliverUserData(out.toByteArray());
        // Delivery reaches the handler through the main looper, so the looper is idled before
        // checking the panel.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shown);
        assertEquals(2, shown.getVoteItems().size());
        assertEquals("1", shown.getVoteItems().get(0).getChoice());
        assertEquals(12, shown.getVoteItems().get(1).getCount());
    }
}

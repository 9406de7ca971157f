/*
 * Runs the join path of a live class on Robolectric's main looper. It first sets static state
 * (AppContext, the user type and a proxied LiveAndroid.delegate), then builds a RoomInterface from
 * episode extras, wires the connectivity and corner-stone presenters to that room, and finally
 * starts the LiveEngineManager singleton. Each piece is injected with the same room before its
 * init. Both presenters' controller callbacks are added before initEngine, so they are registered
 * when the engine starts. Because the manager is a singleton shared across tests, leave() releases
 * the controller under the same "hLargeLive" key.
 */
package com.vallenix.tutor.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.helper.LiveStateHelper;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter;
import com.vallenix.tutor.live.module.engineconnect.LiveEngineConnectivityPresenter;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: enter a class. The room built from the extras the live module passes starts the engine
 * through LiveEngineManager with the episode's room key; the engine stand-in connects (message 7 to
 * the room), and the room state the teacher's side sends reaches the room through the corner stone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnterLiveRoomTest {

    @After
    public void leave() {
        // Runs even when an assertion fails, so a controller under this key does not stay in the
        // singleton for the next test.
        LiveEngineManager.instance().releaseEngineCtrl("hLargeLive");
    }

    @Test
    public void entersTheClassAndShowsTheRoomState() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Starts from 0 so that the later check for 2 proves the room key's userType was applied
        // rather than left over.
        LiveStateHelper.setUserType(0);
        // Answers Delegate calls by method name; the user id 42 is what the config's userId is
        // checked against. Any other method gets false when it returns boolean, because a proxy
        // returning null for a primitive boolean would throw NullPointerException.
        LiveAndroid.delegate = (LiveAndroid.Delegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LiveAndroid.Delegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUserId": return 42;
                        case "getAppVersion": return "1.0";
                        case "getUserJson": return "{\"id\":42,\"nickname\":\"Ann\"}";
                        case "getCurrentTime": return System.currentTimeMillis();
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        Bundle extras = new Bundle();
        // Holds the values asserted later: id 1001 becomes the room id, team.id 7 the team id, and
        // roomKey.userType 2 the user type.
        extras.putString("liveEpisode", "{\"id\":1001,\"name\":\"Fractions\",\"team\":{\"id\":7},"
                + "\"roomKey\":{\"userType\":2,\"signature\":\"sig\"}}");
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/1001");
        RoomInterface room = new RoomInterface(extras);
        List<Integer> messages = new ArrayList<>();
        // Records the what of every message the room's handler dispatches; the test later requires
        // 7 and 6 among them.
        room.handler.addMessageHandler((Message msg) -> messages.add(msg.what));

        LiveEngineConnectivityPresenter connectivity = new LiveEngineConnectivityPresenter();
        connectivity.inject(room);
        connectivity.init(FrogLogger.get());
        LiveCornerStonePresenter cornerStone = new LiveCornerStonePresenter();
        cornerStone.inject(room);
        List<IUserData> received = new ArrayList<>();
        // Collects each IUserData the corner stone hands to its handlers, in arrival order.
        cornerStone.registerUserDataHandler(received::add);

        LiveEngineManager engineManager = LiveEngineManager.instance();
        engineManager.inject(room);
        engineManager.init("hLargeLive", 1);
        engineManager.addCallback(connectivity.getLiveControllerCallback());
        engineManager.addCallback(cornerStone.getLiveControllerCallback());
        // Uses the same key and value as init above.
        engineManager.initEngine("hLargeLive", 1);
        // Runs the tasks posted to the main looper while the engine started; the assertions below
        // only see their effects after this.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected values trace back to the extras and the delegate: 1001 and 7 come from the
        // episode JSON, 42 from getUserId.
        LiveConfig config = LiveEngine.currentConfig();
        assertEquals(1001, config.getRoomId());
        assertEquals(7, config.getTeamId());
        assertEquals(42, config.getUserId());
        assertEquals(2, LiveStateHelper.getUserType());
        assertTrue(engineManager.getLiveEngineCtrl().isConnected());
        assertTrue(messages.contains(7));
        assertTrue(messages.contains(6));

        // Builds a RoomInfo, serialises it with UserDataHelper, and feeds the bytes into the
        // engine as if they arrived from the teacher's side; deliverUserData must return true.
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setStartTime(1_700_000_000_000L);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UserDataHelper.write(out, roomInfo);
        assertTrue(LiveEngine.deliverUserData(out.toByteArray()));
        // Delivery reaches the corner stone through the main looper, so the looper is drained
        // again before checking.
        shadowOf(Looper.getMainLooper()).idle();

        // The start time 1_700_000_000_000L must survive the whole write, deliver and corner-stone
        // path into the room's large room.
        assertTrue(received.get(0) instanceof RoomInfo);
        assertNotNull(room.largeRoom.getRoomInfo());
        assertEquals(1_700_000_000_000L, room.largeRoom.getRoomInfo().getStartTime());
    }
}

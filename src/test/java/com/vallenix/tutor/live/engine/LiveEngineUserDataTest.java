package com.vallenix.tutor.live.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;

import com.elmedor.android.common.util.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** Job: the room's engine controller sends a chat message to the room and reports engine errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveEngineUserDataTest {

    /**
     * Runs after each test, even a failed one, so the room held by EngineSdk does not carry into
     * the next test.
     */
    @After
    public void leave() {
        EngineSdk.leaveLiveRoom();
    }

    @Test
    public void chatMessageReachesPeerAndDisconnectIsAnError() throws Exception {
        // AppContext is set to the Robolectric application before the engine object is created.
        AppContext.init(RuntimeEnvironment.getApplication());
        // Both lists are final because the anonymous listener below captures them. events records
        // the order of the callbacks.
        final List<String> events = new ArrayList<>();
        final List<EngineErrorEvent> errors = new ArrayList<>();
        LiveEngineImpl engine = new LiveEngineImpl();
        // the engine holds its listeners weakly: keep this one reachable to the end
        LiveEngineCallback listener = new LiveEngineCallback() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onRoomEntered() {
                events.add("entered");
            }

            @Override
            public void onError(EngineErrorEvent errorEvent) {
                errors.add(errorEvent);
            }
        };
        engine.addListener(listener);
        // Room 1001, team 7, user 42. The chat built below also uses 42 as its first argument.
        engine.enterRoom(new LiveConfig.Builder().setRoomId(1001).setTeamId(7).setUserId(42).build());
        // Drains the main looper so the callbacks queued by enterRoom have run before isConnected
        // and the event list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.isConnected());
        // Comparing whole lists also checks the order, connected before entered.
        assertEquals(List.of("connected", "entered"), events);

        SendMessage chat = SendMessage.Companion.build(42, "hi teacher", 1, "me", 0, "", true, List.of(0));
        assertTrue(engine.sendUserData(chat));
        List<byte[]> sent = LiveEngine.takeSentUserData();
        assertEquals(1, sent.size());
        // Reads the raw bytes the way a receiving side would, so the check covers the write and
        // read round trip and not just the Java object.
        IUserData atPeer = UserDataHelper.read(new ByteArrayInputStream(sent.get(0)));
        assertEquals("hi teacher", ((SendMessage) atPeer).getContent());

        // the peer drops the command channel: the room gets an engine error and may not send
        assertTrue(LiveEngine.disconnect(3, "closed"));
        // Lets the error callback queued by the disconnect run before the errors list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        // The code 3 passed to disconnect arrives unchanged on the error event.
        assertEquals(3, errors.get(0).code);
        // Placed after the last assertion so the listener stays strongly reachable through the
        // disconnect callback.
        java.lang.ref.Reference.reachabilityFence(listener);
    }
}

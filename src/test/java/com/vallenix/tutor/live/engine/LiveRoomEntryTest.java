/*
 * Enters a live room through EngineSdk with a LiveRoomCallback that forwards engine events to a
 * main-looper Handler, then injects user data as if it came from the room and checks that it
 * arrives decoded. Message 2000 is the connected step, 2001 is the entered step with TRUE as its
 * obj, and 2003 carries the decoded SendMessage. Each engine step is followed by idling the main
 * looper before checking. AppContext is set up before each test, and the room is left after it.
 */
package com.vallenix.tutor.live.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;

import com.elmedor.android.common.util.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job: enter a live room through the engine; user data from the room reaches the client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveRoomEntryTest {

    @Before
    public void start() {
        // Runs before each test, so the SDK has a context before enterLiveRoom is called.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void leave() {
        EngineSdk.leaveLiveRoom();
    }

    @Test
    public void entersRoomAndReceivesUserData() {
        final List<Message> messages = new ArrayList<>();
        Handler engineHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message because Looper recycles the original once handleMessage
                // returns, which would clear what and obj before the assertions.
                messages.add(Message.obtain(msg));
            }
        };

        LiveConfig config = new LiveConfig.Builder().setRoomId(1001).setTeamId(7).setUserId(42).build();
        // A return value of 0 from enterLiveRoom is the result this test requires for a successful
        // entry.
        assertEquals(0, EngineSdk.enterLiveRoom(config, new LiveRoomCallback(engineHandler)));
        shadowOf(Looper.getMainLooper()).idle();
        // command channel connected, then room entered
        assertEquals(2, messages.size());
        assertEquals(2000, messages.get(0).what);
        assertEquals(2001, messages.get(1).what);
        // The obj of the entered message must be exactly Boolean.TRUE, not just any non-null
        // value.
        assertEquals(Boolean.TRUE, messages.get(1).obj);

        // the room sends a chat message (type 142 + protobuf bytes)
        SendMessage chat = SendMessage.Companion.build(9, "hello", 1, "peer", 0, "", true, List.of(0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes the chat with the client's own writer, so the delivered bytes go through the
        // matching read on the way in.
        UserDataHelper.write(out, chat);
        assertTrue(LiveEngine.deliverUserData(out.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 is the first message after the two entry messages.
        Message userData = messages.get(2);
        assertEquals(2003, userData.what);
        // The cast only works if the callback decoded the payload into a SendMessage before
        // posting it.
        SendMessage received = (SendMessage) userData.obj;
        assertEquals(9, received.getUserId());
        assertEquals("hello", received.getContent());
    }
}

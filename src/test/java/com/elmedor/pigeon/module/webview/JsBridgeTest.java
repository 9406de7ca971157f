package com.elmedor.pigeon.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;
import com.elmedor.pigeon.module.webview.jsinterface.JsBridge;
import com.elmedor.pigeon.module.webview.jsinterface.bean.PlaySoundBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The older page bridge, called as page script calls it: Base64 JSON with "arguments" and
 * "callback"; each call reaches the handler of its bean on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private final List<PlaySoundBean> received = new ArrayList<>();

    private JsBridge bridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridge bridge = new JsBridge(new BrowserView(activity));
        bridge.getCallbacks().put(PlaySoundBean.class, (BridgeHandler<PlaySoundBean>) received::add);
        return bridge;
    }

    private static String payload(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void handsTheCallToItsBeansHandlerAndAnswersThePage() {
        JsBridge bridge = bridge();
        bridge.playSound(payload("{\"arguments\":[{\"type\":\"mockTest\",\"withVibrate\":true}],\"callback\":\"cb_9\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        PlaySoundBean bean = received.get(0);
        assertEquals("mockTest", bean.getType());
        assertEquals(true, bean.getWithVibrate());
        bean.trigger(bridge.getBrowserView(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cb_9(null)", shadowOf(bridge.getBrowserView()).getLastEvaluatedJavascript());
    }

    @Test
    public void refusesMalformedArguments() {
        JsBridge bridge = bridge();
        // Not Base64: Android's decoder skips the characters, the call holds nothing and is refused.
        assertThrows(RuntimeException.class, () -> bridge.playSound("%%%"));
        // The first argument is not an object: the handler gets no bean.
        bridge.playSound(payload("{\"arguments\":[\"x\"],\"callback\":\"cb\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertNull(received.get(0));
    }
}

package com.elmedor.android.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.base.WebViewHost;
import com.elmedor.android.common.webview.bean.ToastBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A page's bridge call reaches its handler on the main thread, and the reply calls the page back. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewInterfaceTest {

    private final List<String> scripts = new ArrayList<>();
    private final WebViewHost page = (script, callback) -> scripts.add(script);
    private final List<BaseBean> handled = new ArrayList<>();

    private static String payload(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    @Test
    public void dispatchesTheFirstArgumentAndRepliesToTheNamedCallback() {
        CommonWebViewInterface bridge = new CommonWebViewInterface(page);
        bridge.set(ToastBean.class, (BridgeHandler<ToastBean>) handled::add);
        bridge.toast(payload("{\"arguments\":[{\"message\":\"hi\"},{\"message\":\"no\"}],\"callback\":\"cb\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        ToastBean bean = (ToastBean) handled.get(0);
        assertEquals("hi", bean.getMessage());
        assertTrue(bean.hasTrigger());
        bean.trigger(null, null, 5);
        assertEquals("cb(null,5)", scripts.get(0));
    }

    @Test
    public void unconvertibleArgumentsStillReachTheHandlerAsNull() {
        CommonWebViewInterface bridge = new CommonWebViewInterface(page);
        bridge.set(ToastBean.class, (BridgeHandler<ToastBean>) handled::add);
        bridge.toast(payload("{\"arguments\":[\"x\"],\"callback\":\"cb\"}"));
        bridge.camera(payload("{\"arguments\":[]}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, handled.size());
        assertNull(handled.get(0));
        assertTrue(scripts.isEmpty());
    }
}

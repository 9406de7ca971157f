package com.elmedor.pigeon.module.embeddedweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The embedded page's bridge, called as page script calls it: a Base64 JSON of "arguments" and
 * "callback".
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedWebViewTest {

    private static String payload(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static EmbeddedWebView show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmbeddedWebView view = new EmbeddedWebView(activity);
        activity.setContentView(view);
        return view;
    }

    @Test
    public void answersTheTrustedCountAndShowsToasts() {
        EmbeddedWebView view = show();
        view.setTrustedCount(7);
        view.getWebInterface().queryTrustedCount(payload("{\"arguments\":[{}],\"callback\":\"cb_1\"}"));
        view.getWebInterface().toast(payload("{\"arguments\":[{\"message\":\"hello\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        String expected = Base64.encodeToString("[0,{\"count\":7}]".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals("javascript:window.cb_1(\"" + expected + "\")", shadowOf(view.binding.browserView).getLastLoadedUrl());
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizesItselfByThePagesHeightRatio() {
        EmbeddedWebView view = show();
        view.getWebInterface().setHeightRatio(payload("{\"arguments\":[{\"heightRatio\":0.5}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, view.getMeasuredHeight());
    }

    @Test
    public void refusesAnArgumentThatIsNotBase64() {
        EmbeddedWebView view = show();
        assertThrows(RuntimeException.class, () -> view.getWebInterface().toast("%%%"));
        assertTrue(ShadowToast.shownToastCount() == 0);
    }
}

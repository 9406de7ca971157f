package com.elmedor.pigeon.module.embeddedweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.bramenia.tutor.module.lessonoverview.R;
import com.elmedor.pigeon.RouteTests;
import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.backend.BackendStandIn;
import com.elmedor.pigeon.infra.activity.LiveLoginActivity;
import com.elmedor.pigeon.infra.activity.ReusingActivity;
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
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
 * "callback"; the lesson page of a web lesson shows its page in the embedded view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TutorHostApplication.class)
public class EmbeddedWebViewTest {

    private static String payload(String json) {
        // NO_WRAP keeps the encoding on one line, matching the expected callback strings built the
        // same way below.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static EmbeddedWebView show() {
        // A bare activity that has been set up gives the view a window to attach to before the
        // bridge is called.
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
        // Idling runs whatever the bridge posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        String expected = Base64.encodeToString("[0,{\"count\":7}]".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The reply reaches the page as a javascript: URL that calls the named callback with the
        // Base64 of a JSON array.
        assertEquals("javascript:window.cb_1(\"" + expected + "\")", shadowOf(view.binding.browserView).getLastLoadedUrl());
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizesItselfByThePagesHeightRatio() {
        EmbeddedWebView view = show();
        view.getWebInterface().setHeightRatio(payload("{\"arguments\":[{\"heightRatio\":0.5}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        // With an exact width of 400 pixels and an unspecified height, a ratio of 0.5 gives 400 ×
        // 0.5 = 200.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, view.getMeasuredHeight());
    }

    @Test
    public void refusesAnArgumentThatIsNotBase64() {
        EmbeddedWebView view = show();
        // Decoding fails before anything is shown, so the toast count stays at 0.
        assertThrows(RuntimeException.class, () -> view.getWebInterface().toast("%%%"));
        assertTrue(ShadowToast.shownToastCount() == 0);
    }

    @Test
    public void theLessonPageShowsItsWebPageAndThePagesBridgeOpensClosesAndFollows() throws Exception {
        BackendStandIn.start();
        ActivityController<ReusingActivity> screen = Robolectric.buildActivity(ReusingActivity.class,
                RouteTests.INSTANCE.route("native://pigeon/lesson/detail?lessonId=104")).setup();
        ReusingActivity activity = screen.get();
        Fragment lessonPage = activity.getHostedFragment();
        // The web view turns visible only after posted work, so its visibility is polled rather
        // than asserted at once.
        RouteTests.INSTANCE.waitFor("the lesson's web page", () -> lessonPage.requireView().findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        EmbeddedWebView view = lessonPage.requireView().findViewById(R.id.webView);
        assertEquals("https://www.tutoring.example/lessons/104/intro", shadowOf(view.binding.browserView).getLastLoadedUrl());

        EmbeddedWebViewInterface page = view.getWebInterface();
        page.setOnVisibilityChange(payload("{\"arguments\":[{\"trigger\":\"onShown\"}]}"));
        page.setOnPositionChange(payload("{\"arguments\":[{\"trigger\":\"onMoved\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Registering a position trigger leads to a call of it once the looper idles, seen as the
        // last loaded URL.
        assertTrue(shadowOf(view.binding.browserView).getLastLoadedUrl().startsWith("javascript:window.onMoved("));
        // Pausing the activity reports the page as hidden through the visibility trigger
        // registered above.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.onShown(\"" + Base64.encodeToString("[0,{\"visible\":false}]".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\")",
                shadowOf(view.binding.browserView).getLastLoadedUrl());

        page.openWebViewDialog(payload("{\"arguments\":[{\"url\":\"https://www.tutoring.example/rules\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The bridge that opened the dialog also closes it; the same dialog object remains and
        // only its showing state changes.
        page.closeWebViewDialog(payload("{\"arguments\":[{}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        page.openWebView(payload("{\"arguments\":[{\"url\":\"https://www.tutoring.example/faq\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        // openWebView starts a new screen instead of loading in place; building that intent's
        // activity yields the browser fragment.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        Fragment browser = Robolectric.buildActivity(ReusingActivity.class, opened).setup().get().getHostedFragment();
        // Only the prefix is checked, because the browser screen adds a query to the URL.
        assertTrue(shadowOf(((CommonBrowserFragment) browser).browserView).getLastLoadedUrl().startsWith("https://www.tutoring.example/faq?"));

        page.login(payload("{\"arguments\":[{}],\"callback\":\"cb_2\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // login opens the live login screen; the payload carries its callback name.
        assertEquals(LiveLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

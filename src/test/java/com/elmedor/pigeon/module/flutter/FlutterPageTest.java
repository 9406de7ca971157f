/*
 * Builds a FlutterReusingActivity as a host and adds a bare BaseFragment to it, so
 * UriRouterRegistry.route has a fragment to start from. The routed intent is built into a second
 * FlutterReusingActivity. That activity's hosted fragment puts a TextView naming the route and its
 * params into flutter_container. Pushing a "nativeUrl" through the FlutterBoost plugin checks the
 * way back: the webview address opens a ReusingActivity hosting CommonBrowserFragment. The episode
 * comment route is checked only for the activity class it starts.
 */
package com.elmedor.pigeon.module.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.app.TutorHostApplication;
import com.elmedor.pigeon.flutter.ViewIds;
import com.elmedor.pigeon.infra.activity.ReusingActivity;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The lesson home's study progress route opens its Flutter page in a FlutterReusingActivity, which
 * shows the page the route names; a native address the page opens goes back to the app's router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TutorHostApplication.class)
public class FlutterPageTest {

    @Test
    public void theStudyProgressRouteOpensItsFlutterPageWhoseNativeLinksOpenInTheApp() {
        FlutterReusingActivity host = Robolectric.buildActivity(FlutterReusingActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment synchronously, so it is in the host before route runs;
        // it is added without a container and has no view.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "from").commitNow();

        assertTrue(UriRouterRegistry.route(fragment, Uri.parse("native://pigeon/studyprogress?lessonId=12"), null));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FlutterReusingActivity.class.getName(), started.getComponent().getClassName());
        FlutterReusingActivity page = Robolectric.buildActivity(FlutterReusingActivity.class, started).setup().get();
        // Idling the main looper lets posted work finish before the container's child is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getHostedFragment();
        TextView pageName = (TextView) ((android.view.ViewGroup) shown.requireView().findViewById(ViewIds.flutter_container)).getChildAt(0);
        // The text is the route name followed by the page's parameter map: the query gave only
        // lessonId=12, and the map also carries title "Study progress".
        assertEquals("pigeon/studyprogress {title=Study progress, lessonId=12}", pageName.getText().toString());

        Map<String, Object> link = new HashMap<>();
        // Uri.encode escapes the inner file URL's ':' and '/' so it stays a single value of the
        // outer url parameter.
        link.put("url", "native://pigeon/webview?url=" + Uri.encode("file:///android_asset/help.html"));
        FlutterBoost.instance().getPlugin().pushNativeRoute("nativeUrl", link);
        // The intent is taken from page, the activity the push was made from, not from host.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ReusingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ReusingActivity.class, opened).setup().get().getHostedFragment() instanceof CommonBrowserFragment);

        // an episode's comment page is a Flutter page too, titled from this version's string table
        assertTrue(UriRouterRegistry.route(fragment, Uri.parse("native://pigeon/episode/comment?episodeId=4101"), null));
        // This start is recorded on host because the routing fragment lives there.
        assertEquals(FlutterReusingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

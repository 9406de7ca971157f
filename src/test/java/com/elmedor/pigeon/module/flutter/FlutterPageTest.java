package com.elmedor.pigeon.module.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.flutter.ViewIds;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A Flutter page opened by FlutterPageLauncher goes through the FlutterBoost delegate into a
 * FlutterReusingActivity, which shows the page the route names.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageTest {

    @Test
    public void opensTheFlutterPageInItsOwnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterBoost.instance().setup(app, new FlutterRouteHandler(), new FlutterPageListener());
        FlutterReusingActivity host = Robolectric.buildActivity(FlutterReusingActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "from").commitNow();

        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", 12);
        FlutterPageLauncher.INSTANCE.openPage(fragment, "pigeon/studyprogress", "Study progress", params, 0);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FlutterReusingActivity.class.getName(), started.getComponent().getClassName());
        FlutterReusingActivity page = Robolectric.buildActivity(FlutterReusingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getHostedFragment();
        assertNotNull(shown);
        TextView pageName = (TextView) ((android.view.ViewGroup) shown.requireView().findViewById(ViewIds.flutter_container)).getChildAt(0);
        assertEquals("pigeon/studyprogress", pageName.getText().toString());
    }
}

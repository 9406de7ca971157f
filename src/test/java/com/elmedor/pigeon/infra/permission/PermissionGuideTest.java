/*
 * Checks the two buttons of the permission dialogs in a Robolectric activity. The settings
 * dialog's positive button starts the system's details page for this app's package and answers
 * true. The denied dialog's negative button for the camera group starts nothing and answers false.
 * Each dialog is fetched as the latest shown, clicked, and the main looper is idled so that work
 * posted by the click runs before the checks.
 */
package com.elmedor.pigeon.infra.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.elmedor.android.common.util.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {
    private Activity activity;
    /**
     * Collects every value passed to the callbacks, so a check of a one-item list shows the
     * callback ran exactly once.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void goingToSettingsOpensThisAppsDetailsPage() {
        // The lambda returns null because the callback type returns Unit, as a Java caller of a
        // Kotlin function must.
        PermissionGuide.showSettingsDialog(activity, granted -> { answers.add(granted); return null; });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the started intent is
        // read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data is a "package:" URI naming this app, which points the details page at this
        // package.
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
        assertEquals(List.of(true), answers);
    }

    @Test
    public void cancellingOpensNothingAndAnswersFalse() {
        PermissionHelper.showPermissionDeniedDialog(activity, PermissionGroup2.Companion.getCAMERA(),
                "camera use", granted -> { answers.add(granted); return null; });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A null next-started intent means the negative button started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(false), answers);
    }
}

package com.elmedor.pigeon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedor.pigeon.backend.BackendStandIn;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The host's part of the app's start: launches the manifest's launcher activity with the real
 * Application under Robolectric, follows the activities that it starts, prints the visible view
 * tree and writes a PNG screenshot. It creates none of the app's classes itself.
 *
 * <pre>mvn -B test-compile exec:exec@start [-Dstart.uri=native://pigeon/...] [-Dstart.phone=9000000001] [-Dstart.png=target/x.png]</pre>
 *
 * -Dstart.uri hands a route to the launcher as the intent's data, the way a link opens the app.
 * -Dstart.phone signs that backend stand-in user in first, through the app's one-time code login.
 * -Dstart.room=FILE drives the live room's peer once the room is open: each line of FILE is
 * "SECONDS CLASS TEXTPROTO" (# starts a comment): after SECONDS the peer sends the app's user data
 * CLASS (a ProtoWrapper) filled from TEXTPROTO, its protobuf message in text form, through the
 * engine stand-in, as the teacher's side of the class would.
 * An activity started for a result gets its caller, and its result goes back to that caller.
 * Its name does not end in Test, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn.start();
        // the remote config's speech model list comes from the backend stand-in, as in the tests
        if (System.getProperty("remote.config.published_audio_model_url_prefix") == null) {
            System.setProperty("remote.config.published_audio_model_url_prefix", BackendStandIn.url() + "/audio-models");
        }
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            RouteTests.INSTANCE.logIn(phone);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        // a device starts the manifest's providers (WorkManager's initializer) with the app; Robolectric does not
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.elmedor.pigeon.androidx-startup");
        // animations run to their end at once, as on a device whose animations are turned off: under
        // Robolectric every frame of an endless one (the Genie screen's bubbles) is drawn on the main thread
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent.setData(Uri.parse(uri));
        }
        // the sign-in above stands for an earlier session: the app's process starts with this launch
        com.elmedor.pigeon.app.TutorHostApplication.startTime = System.currentTimeMillis();
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        Activity top = controller.get();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // follow what the app starts, as a device would
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(top).getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowApp.getNextStartedActivity();
            if (forResult != null && forResult.intent.filterEquals(shadowApp.peekNextStartedActivity())) {
                shadowApp.getNextStartedActivity(); // the same start, as the application saw it
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<?> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("start: " + top.getClass().getName() + " -> " + e.getMessage() + " (not in the build yet)");
                break;
            }
            if (!Activity.class.isAssignableFrom(cls)) {
                break;
            }
            System.out.println("start: " + top.getClass().getName() + " -> " + cls.getName());
            ActivityController<? extends Activity> child = Robolectric.buildActivity(cls.asSubclass(Activity.class), next);
            if (forResult != null && forResult.requestCode >= 0) {
                // started for a result: the child knows its caller, and its result goes back to it
                Shadows.shadowOf(child.get()).setCallingActivity(top.getComponentName());
                child.setup();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                ShadowActivity shadowChild = Shadows.shadowOf(child.get());
                if (child.get().isFinishing()) {
                    System.out.println("start: " + cls.getName() + " -> result " + shadowChild.getResultCode());
                    Shadows.shadowOf(top).receiveResult(next, shadowChild.getResultCode(), shadowChild.getResultIntent());
                    continue;
                }
                top = child.get();
            } else {
                top = child.setup().get();
            }
        }
        // the app's requests answer on other threads: give them real time to post back
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String room = System.getProperty("start.room", "");
        if (!room.isEmpty()) {
            playRoomScript(new File(room));
        }
        View root = top.getWindow().getDecorView();
        System.out.println("start: showing " + top.getClass().getName());
        print(root, "");
        File png = new File(System.getProperty("start.png", "target/start.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    /** The room peer sends each line's user data after its delay, as the class's teacher side would. */
    private static void playRoomScript(File script) throws Exception {
        for (String line : Files.readAllLines(script.toPath())) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) {
                continue;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(parts[0]) * 1000)));
            ProtoWrapper<?> data = (ProtoWrapper<?>) Class.forName(parts[1]).getDeclaredConstructor().newInstance();
            Message.Builder builder = ((Message) data.parser().parseFrom(ByteString.EMPTY)).toBuilder();
            TextFormat.merge(parts.length > 2 ? parts[2] : "", builder);
            fill(data, builder.build());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            UserDataHelper.write(out, data);
            System.out.println("start: room peer sends " + parts[1] + (LiveEngine.deliverUserData(out.toByteArray()) ? "" : " (no room entered)"));
            for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(50)) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <P extends com.google.protobuf.MessageLite> void fill(ProtoWrapper<P> data, Message proto) {
        data.updateFromProto((P) proto);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line.append(' ').append(r.toShortString()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

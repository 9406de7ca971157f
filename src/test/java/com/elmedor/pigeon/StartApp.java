package com.elmedor.pigeon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmedor.pigeon.backend.BackendStandIn;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.pdfrender.ShadowPdfRenderer;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * engine stand-in, as the teacher's side of the class would. Other lines do what the user or the device
 * does, after SECONDS: "SECONDS tap ID [N]" clicks the visible view of resource id ID (the Nth one,
 * from 1) in the top activity's windows (its dialogs too) as a finger does (a disabled view does nothing with it, and
 * a window over the view, such as a dialog, takes it), "SECONDS touch ID [N]" touches its middle (a
 * finger's down and up, for views that hear touches, not clicks), "SECONDS type ID TEXT" puts TEXT into the
 * visible text field of id ID ({code} in TEXT is the one-time code that the backend last sent, read from the SMS), "SECONDS setting NAME VALUE" sets a secure system setting (as the system's
 * settings screen does, e.g. the app's notification access), "SECONDS call idle|ringing|offhook" changes
 * the phone's call state (the TelephonyManager's listeners hear it; the line says how many there are),
 * "SECONDS network wifi|mobile|none" changes the device's network (its change is broadcast), "SECONDS drop ERRTYPE [MSG]" drops
 * the engine's command channel with that error, as a lost network would, and "SECONDS shot FILE" writes a
 * screenshot there. "SECONDS tap \"TEXT\" [N]" taps the visible view showing TEXT (or the row that holds it), for views
 * without an id, and "SECONDS tap android:id/button1" a framework dialog's button. "SECONDS permission allow|deny" answers
 * the pending runtime permission request as the system's dialog would (a permission that the manifest does not declare is
 * refused), "SECONDS pick FILE" answers the pending system photo picker (or file chooser) with the image FILE, handed back
 * as the picker's content uri, and "SECONDS widget" places the app's home-screen widget as a launcher does and prints its
 * views once it has updated; "SECONDS back" presses the back key, and "SECONDS open URI" opens a link from outside the app,
 * and "SECONDS wait REAL" lets REAL seconds of real time pass, for work on other threads (a download). The app's log lines (Android's log) of the room's event log (tag frog: the enter-room
 * steps, the courseware's download, render and page switch) and of the keynote download are printed as
 * "start: log I/TAG: MSG", and at the end the clipboard's text and how many lines the app's own log store (oda_log.db) holds.
 * Each page a web view loads and each JS bridge added to it is printed as "start: web view VIEW loads URL"
 * and "start: web view VIEW bridge NAME": Robolectric's web view fetches and draws no page.
 * -Dstart.debuggable=true runs the app as its debug build (the debuggable flag); -Dstart.screen=QUALIFIERS gives the
 * device those screen qualifiers (e.g. w640dp-h360dp-land). Activities that a line starts are followed, and a finished one's result goes back.
 * As on a device, an activity that the manifest does not declare can't be started, and the system's own apps answer the
 * intents meant for them (permission dialog, photo picker, file chooser, chooser, browser, settings, dialer). Animation frames come as the
 * clock moves on, not at each idle, so that an endless animation lets a script's waits end.
 * An activity started for a result gets its caller, and its result goes back to that caller.
 * Its name does not end in Test, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, StartApp.PrintingWebView.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn.start();
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) { // "I/TAG: MSG"
                int colon = line.indexOf(": ");
                if (line.indexOf('/') == 1 && colon > 0 && LOG_TAGS.contains(line.substring(2, colon))) {
                    super.println("start: log " + line);
                }
            }

            @Override
            public void println(Object throwable) { // a logged throwable's stack trace: left out
            }
        };
        // the remote config's speech model list comes from the backend stand-in, as in the tests
        if (System.getProperty("remote.config.published_audio_model_url_prefix") == null) {
            System.setProperty("remote.config.published_audio_model_url_prefix", BackendStandIn.url() + "/audio-models");
            System.setProperty("remote.config.published_audio_model_versions", com.elmedor.pigeon.backend.GenieEndpoints.publishedAudioModels());
        }
        // the device's external storage is mounted, with room to spare, before the app starts (its Application binds
        // the download service there); the app's declared services bind for real (robolectric.bindRealServices)
        File storage = RuntimeEnvironment.getTempDirectory().getBasePath().toFile(); // where Robolectric keeps the device's files
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(storage, Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(storage, 100_000, 100_000, 100_000);
        android.app.Application app = RuntimeEnvironment.getApplication();
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            RouteTests.INSTANCE.logIn(phone);
        }
        if (Boolean.getBoolean("start.debuggable")) {
            app.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE; // as the debug build's manifest marks it
        }
        // a device starts the manifest's providers (WorkManager's initializer) with the app; Robolectric does not
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.elmedor.pigeon.androidx-startup");
        // frames come as the clock moves on, as on a device: an endless animation (a looping Lottie, the Genie
        // screen's marquee) that restarts at each frame would otherwise run forever within one idle
        ShadowChoreographer.setPaused(true);
        // as on a device, an undeclared activity can't be started, and the system's apps answer their intents
        Shadows.shadowOf(app).checkActivities(true);
        systemApps(app);
        // its launcher takes the app's widget pin requests (Robolectric's refuses them); they are printed at the end
        Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        // the device has free storage, its media player opens each clip (Robolectric's have none)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // it has one writable calendar (Robolectric's calendar provider has none), and its media volume is at half,
        // as a phone's usually is (Robolectric's is at 0)
        org.robolectric.fakes.RoboCursor calendars = new org.robolectric.fakes.RoboCursor();
        calendars.setColumnNames(List.of(android.provider.CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1L}});
        Shadows.shadowOf(app.getContentResolver()).setCursor(android.provider.CalendarContract.Calendars.CONTENT_URI, calendars);
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) / 2, 0);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        String screen = System.getProperty("start.screen", "");
        if (!screen.isEmpty()) {
            org.robolectric.RuntimeEnvironment.setQualifiers(screen);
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
        controllers.put(top, controller);
        // follow what the app starts, as a device would
        top = follow(top, Duration.ofSeconds(3));
        // the app's requests answer on other threads: give them real time to post back, and follow what they open
        idleRealTime(3000);
        top = follow(top, Duration.ofMillis(100));
        String room = System.getProperty("start.room", "");
        if (!room.isEmpty()) {
            top = playRoomScript(new File(room), top);
        }
        System.out.println("start: showing " + top.getClass().getName());
        screenshot(top, new File(System.getProperty("start.png", "target/start.png")));
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert : Shadows.shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(android.provider.CalendarContract.Events.CONTENT_URI)) {
                System.out.println("start: calendar event \"" + insert.getContentValues().getAsString(android.provider.CalendarContract.Events.TITLE)
                        + "\" at " + new java.util.Date(insert.getContentValues().getAsLong(android.provider.CalendarContract.Events.DTSTART)));
            }
        }
        android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(app);
        for (android.content.pm.ResolveInfo provider : app.getPackageManager().queryBroadcastReceivers(
                new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            for (int id : widgets.getAppWidgetIds(new android.content.ComponentName(app, provider.activityInfo.name))) {
                if (Shadows.shadowOf(widgets).getViewFor(id) == null) { // bound by a pin request (a placed widget has its views)
                    System.out.println("start: launcher asked to pin widget " + provider.activityInfo.name + " #" + id);
                }
            }
        }
        android.content.ClipData clip = app.getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
        if (clip != null) {
            System.out.println("start: clipboard \"" + clip.getItemAt(0).getText() + "\"");
        }
        File logStore = app.getDatabasePath("oda_log.db");
        if (logStore.exists()) {
            try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                    logStore.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
                System.out.println("start: log store " + logStore + " holds " + android.database.DatabaseUtils.queryNumEntries(db, "oda_log_data")
                        + " lines, " + android.database.DatabaseUtils.queryNumEntries(db, "oda_log_data", "log_content LIKE ?", new String[]{"Keynote%"}) + " of the keynote download");
            }
        }
    }

    /** The tags of Android's log that the start prints: the room's event log (frog) and the keynote download's. */
    private static final Set<String> LOG_TAGS = Set.of("frog", "KeynoteDownloadManager", "KeynotePreloadManager", "KeynoteConvertHelper");

    /** Prints each page that a web view loads and each JS bridge added to it: Robolectric's web view fetches and draws none. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @Override
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            print("loads " + url);
        }

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            print("loads " + mimeType + " data at " + baseUrl);
        }

        @Override
        @Implementation
        protected void addJavascriptInterface(Object bridge, String name) {
            super.addJavascriptInterface(bridge, name);
            print("bridge " + name + " (" + bridge.getClass().getName() + ")");
        }

        private void print(String what) {
            System.out.println("start: web view " + realView.getClass().getSimpleName() + idName(realView) + " " + what);
        }
    }

    /** " #NAME" of the view's resource id (its number where it has no name), "" for a view without an id. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return " #" + view.getId();
        }
    }

    /** Moves the device's clock on by that much, a frame at a time, running what comes due and each frame. */
    private static void idle(Duration time) {
        Duration frame = ShadowChoreographer.getFrameDelay();
        for (Duration left = time; !left.isNegative() && !left.isZero(); left = left.minus(frame)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(frame) < 0 ? left : frame);
        }
    }

    /** Lets that much real time pass with the main looper running, so answers from other threads post back. */
    private static void idleRealTime(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle(Duration.ofMillis(100));
        }
    }

    /** The photo picker's (or file chooser's) pending intent and the activity that started it, for a pick line. */
    private static Intent picker;
    private static Activity pickerCaller;
    /** The page that the system's browser covers (a link opened outside the app), back on top after a back line. */
    private static Activity covered;
    /** The permission request that a permission line answered last. */
    private static ShadowActivity.PermissionsRequest answered;

    /** The device's own apps that answer the app's intents: the permission dialog, the photo picker, the file chooser, the chooser, a browser, the settings and the dialer. */
    private static void systemApps(android.app.Application app) throws Exception {
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        String[][] apps = { // package, action, data scheme or type
                {ReflectionHelpers.<Intent>callInstanceMethod(app.getPackageManager(), "buildRequestPermissionsIntent",
                        ReflectionHelpers.ClassParameter.from(String[].class, new String[]{"any"})).getPackage(), android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, null},
                {"com.android.photopicker", MediaStore.ACTION_PICK_IMAGES, "*/*"},
                {"com.android.documentsui", Intent.ACTION_GET_CONTENT, "*/*"},
                {"android", Intent.ACTION_CHOOSER, null},
                {"com.android.browser", Intent.ACTION_VIEW, "http"},
                {"com.android.browser", Intent.ACTION_VIEW, "https"},
                {"com.android.settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"},
                {"com.android.settings", Settings.ACTION_APP_NOTIFICATION_SETTINGS, null},
                {"com.android.settings", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, null},
                {"com.android.dialer", Intent.ACTION_DIAL, "tel"}};
        for (String[] system : apps) {
            android.content.ComponentName activity = new android.content.ComponentName(system[0], system[0] + "." + system[1]);
            packages.addActivityIfNotPresent(activity);
            android.content.IntentFilter filter = new android.content.IntentFilter(system[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addCategory(Intent.CATEGORY_OPENABLE);
            if (system[2] != null && system[2].contains("/")) {
                filter.addDataType(system[2]);
            } else if (system[2] != null) {
                filter.addDataScheme(system[2]);
            }
            packages.addIntentFilterForActivity(activity, filter);
        }
    }

    /** The caller of each activity started for a result: a finished one's result goes back to it. */
    private static final Map<Activity, Activity> callers = new java.util.HashMap<>();
    /** The activities that the top one covers, the latest first: one is back on top when the one over it finishes. */
    private static final Deque<Activity> below = new ArrayDeque<>();
    /** The started activities' controllers: one that another covers is paused, and resumed when it is back on top. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Follows what the top activity starts (idling that long before each look), as a device would; returns the new top. */
    private static Activity follow(Activity top, Duration idle) throws Exception {
        ShadowApplication shadowApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            idle(idle);
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(top).getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowApp.getNextStartedActivity();
            if (forResult != null && forResult.intent.filterEquals(shadowApp.peekNextStartedActivity())) {
                shadowApp.getNextStartedActivity(); // the same start, as the application saw it
            }
            android.content.pm.ResolveInfo resolved = next == null || next.getComponent() != null ? null : top.getPackageManager().resolveActivity(next, 0);
            if (resolved != null && resolved.activityInfo.packageName.equals(top.getPackageName())) {
                // an implicit intent that the app's own activity answers (a link to the app)
                next.setComponent(new android.content.ComponentName(top.getPackageName(), resolved.activityInfo.name));
            }
            if (next != null && next.getComponent() == null) {
                // a system app's intent (resolved, or its start would have thrown): the photo picker waits for a pick line
                Intent asked = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : next;
                if (forResult != null && (MediaStore.ACTION_PICK_IMAGES.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()))) {
                    picker = forResult.intent;
                    pickerCaller = top;
                }
                System.out.println("start: " + top.getClass().getName() + " -> the system's " + next.getAction());
                Uri stream = asked.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
                if (Intent.ACTION_SEND.equals(asked.getAction()) && stream != null) {
                    // the shared file, copied out of the app's cache (which goes with the run) next to the screenshot
                    File shared = new File(new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile().getParentFile(), stream.getLastPathSegment());
                    try (java.io.InputStream in = top.getContentResolver().openInputStream(stream)) {
                        Files.copy(in, shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    System.out.println("start: shared file " + shared + " text \"" + asked.getStringExtra(Intent.EXTRA_TEXT) + "\"");
                }
                if (resolved != null && Intent.ACTION_VIEW.equals(next.getAction()) && !top.isFinishing() && covered == null) {
                    // the browser covers the page, which is paused until back leaves the browser
                    controllers.get(top).pause();
                    covered = top;
                }
            }
            if (next == null || next.getComponent() == null) {
                if (top.isFinishing() && (callers.containsKey(top) || !below.isEmpty())) {
                    // a finished activity's result goes back to its caller, and the one it covered is back on top
                    ShadowActivity shadowTop = Shadows.shadowOf(top);
                    Activity caller = callers.remove(top);
                    Activity under = below.isEmpty() ? caller : below.pop();
                    if (caller != null) {
                        System.out.println("start: " + top.getClass().getName() + " -> result " + shadowTop.getResultCode());
                        Shadows.shadowOf(caller).receiveResult(top.getIntent(), shadowTop.getResultCode(), shadowTop.getResultIntent());
                    } else {
                        System.out.println("start: " + top.getClass().getName() + " finished -> " + under.getClass().getName());
                    }
                    controllers.get(under).resume();
                    top = under;
                    continue;
                }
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
            Activity running = below.stream().filter(cls::isInstance).findFirst().orElse(null);
            if (running != null && top.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a single-task activity of the task comes back to the front with the new intent; those over it are destroyed
                System.out.println("start: " + top.getClass().getName() + " -> " + cls.getName() + " (back to the front)");
                if (!top.isFinishing()) {
                    controllers.remove(top).pause().stop().destroy();
                }
                while (below.peek() != running) {
                    controllers.remove(below.pop()).stop().destroy();
                }
                below.pop();
                controllers.get(running).newIntent(next).resume();
                top = running;
                continue;
            }
            System.out.println("start: " + top.getClass().getName() + " -> " + cls.getName());
            ActivityController<? extends Activity> child = Robolectric.buildActivity(cls.asSubclass(Activity.class), next);
            if (forResult != null && forResult.requestCode >= 0) {
                // started for a result: the child knows its caller, and its result goes back to it
                Shadows.shadowOf(child.get()).setCallingActivity(top.getComponentName());
                callers.put(child.get(), top);
            }
            if (!top.isFinishing()) {
                controllers.get(top).pause();
                below.push(top);
            }
            controllers.put(child.get(), child);
            top = child.setup().get();
        }
        return top;
    }

    /** Prints the visible view tree of the activity's windows (its dialogs over it) and draws them into FILE. */
    private static void screenshot(Activity top, File png) throws Exception {
        View root = top.getWindow().getDecorView();
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TypedArray translucent = top.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        if (translucent.getBoolean(0, false) && !below.isEmpty()) {
            // a translucent activity shows the one it covers through its window, as on a device
            below.peek().getWindow().getDecorView().draw(canvas);
        }
        translucent.recycle();
        for (View window : windows(top)) {
            print(window, "");
            Rect at = placed(window, root);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != root && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (params.dimAmount * 255), 0, 0, 0);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    /** Where the window shows on the screen: the activity's own (ROOT) fills it, another is placed by its gravity and offset. */
    private static Rect placed(View window, View root) {
        Rect at = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (window != root) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(at), params.x, params.y, at);
        }
        return at;
    }

    /**
     * The window that a finger on the view's middle lands on, as the device's input dispatch picks it: the topmost
     * touchable window there, or one over it that takes every touch (touch-modal: a dialog's).
     */
    private static View touched(Activity top, View view) {
        View root = top.getWindow().getDecorView();
        int[] in = new int[2];
        view.getLocationInWindow(in);
        Rect own = placed(view.getRootView(), root);
        int x = own.left + in[0] + view.getWidth() / 2, y = own.top + in[1] + view.getHeight() / 2;
        List<View> windows = windows(top);
        for (int i = windows.size() - 1; i > 0; i--) {
            int flags = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (placed(windows.get(i), root).contains(x, y)
                    || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0)) {
                return windows.get(i);
            }
        }
        return windows.get(0);
    }

    /** The shown windows of the activity (its own, then its popups and dialogs), bottom first. */
    private static List<View> windows(Activity top) {
        IBinder token = top.getWindow().getAttributes().token;
        IBinder own = top.getWindow().getDecorView().getWindowToken();
        List<View> views = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(StartApp.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        List<View> shown = new ArrayList<>();
        for (View view : views) {
            IBinder of = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
            if (view.isShown() && (view == top.getWindow().getDecorView() || of == token || (of != null && of == own))) {
                shown.add(view);
            }
        }
        // as the window manager stacks them: the activity's own window at the bottom, its popups with it, then its
        // dialogs in the order added (a dialog shown before the activity's window was added stays over it)
        shown.sort(java.util.Comparator.comparingInt(view -> view == top.getWindow().getDecorView() ? 0
                : ((WindowManager.LayoutParams) view.getLayoutParams()).token == own ? 1 : 2));
        return shown;
    }

    /**
     * The visible view of that resource id name (the nth one, from 1) in the activity's windows, topmost first;
     * a name in quotes finds the view showing that text instead, and android:id/NAME a framework view.
     */
    private static View find(Activity top, String idName, int nth) {
        String text = idName.startsWith("\"") ? idName.substring(1, idName.length() - 1) : null;
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        List<View> windows = windows(top);
        for (int i = windows.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            collect(windows.get(i), view -> text != null ? view instanceof TextView && text.contentEquals(((TextView) view).getText()) : view.getId() == id, found);
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
        }
        throw new IllegalStateException("no visible view #" + idName + (nth > 1 ? " " + nth : "") + " on " + top.getClass().getName());
    }

    private static void collect(View view, java.util.function.Predicate<View> wanted, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wanted, found);
            }
        }
    }

    /**
     * The room peer sends each line's user data after its delay, as the class's teacher side would;
     * the user's taps and typing and the device's events come on their lines.
     */
    private static Activity playRoomScript(File script, Activity top) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        for (String line : Files.readAllLines(script.toPath())) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) {
                continue;
            }
            idle(Duration.ofMillis((long) (Double.parseDouble(parts[0]) * 1000)));
            if (parts[1].equals("tap") || parts[1].equals("touch") || parts[1].equals("type")) {
                // a quoted text is one argument
                String[] args = parts[2].startsWith("\"") ? parts[2].split("(?<=\")\\s+", 2) : parts[2].split("\\s+", 2);
                View view = find(top, args[0], !parts[1].equals("type") && args.length > 1 ? Integer.parseInt(args[1]) : 1);
                String missed = "";
                if (parts[1].equals("tap") && touched(top, view) != view.getRootView()) {
                    // as a finger: a window over the view (a dialog) takes the tap, nothing beneath gets it
                    missed = " (a window over it takes the tap: nothing beneath gets it)";
                } else if (parts[1].equals("tap")) {
                    // a finger on a text without a listener of its own clicks the row that holds it (a list's row: its item)
                    while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) {
                        view = (View) view.getParent();
                    }
                    boolean item = !view.isClickable() && view.getParent() instanceof android.widget.AdapterView;
                    if (!(item ? (View) view.getParent() : view).isEnabled()) {
                        // a disabled view takes the finger's touch and does nothing with it
                        missed = " (disabled: nothing happens)";
                    } else if (item) {
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                        int row = list.getPositionForView(view);
                        list.performItemClick(view, row, list.getItemIdAtPosition(row));
                    } else {
                        view.performClick();
                    }
                } else if (parts[1].equals("touch")) {
                    long now = android.os.SystemClock.uptimeMillis();
                    for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                    }
                } else {
                    // the text field itself, or the one that the view holds; {code} is the one-time code that the
                    // backend last sent, as the user reads it from the SMS
                    ArrayList<View> fields = new ArrayList<>();
                    collect(view, field -> field instanceof android.widget.EditText, fields);
                    (view instanceof TextView ? (TextView) view : (TextView) fields.get(0)).setText(args.length > 1 ? args[1].replace("{code}", String.valueOf(BackendStandIn.lastOneTimeCode())) : "");
                }
                System.out.println("start: " + parts[1] + " " + parts[2] + missed);
            } else if (parts[1].equals("permission")) {
                answerPermission(top, parts[2].equals("allow"));
            } else if (parts[1].equals("pick")) {
                if (picker == null) {
                    throw new IllegalStateException("no photo picker open on " + top.getClass().getName());
                }
                // the picker hands back a content uri of the picked image, readable through the content resolver
                File image = new File(parts[2]);
                Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + Math.abs(image.getAbsolutePath().hashCode()));
                Shadows.shadowOf(top.getContentResolver()).registerInputStreamSupplier(picked, () -> {
                    try {
                        return new java.io.FileInputStream(image);
                    } catch (java.io.FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                Shadows.shadowOf(pickerCaller).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
                picker = null;
                System.out.println("start: pick " + parts[2] + " as " + picked);
            } else if (parts[1].equals("wait")) {
                // work on other threads (a download, the requests) runs in real time, not in the device's clock
                idleRealTime((long) (Double.parseDouble(parts[2]) * 1000));
                System.out.println("start: wait " + parts[2]);
            } else if (parts[1].equals("open")) {
                // a link opened from outside the app: the system hands it to the manifest's activity for it, as -Dstart.uri does
                top.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[2]))
                        .setPackage(top.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                System.out.println("start: open " + parts[2]);
                top = follow(top, Duration.ofSeconds(2)); // the splash leads on to home, which routes the link
            } else if (parts[1].equals("back") && covered != null) {
                // back leaves the system's browser: the page it covered is resumed
                controllers.get(covered).resume();
                covered = null;
                System.out.println("start: back from the system's browser");
            } else if (parts[1].equals("back")) {
                // the back key goes to the topmost window: a dialog's, else the activity's
                List<View> shown = windows(top);
                for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                    shown.get(shown.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
                }
                System.out.println("start: back" + (top.isFinishing() ? " (" + top.getClass().getName() + " finishes)" : ""));
            } else if (parts[1].equals("widget")) {
                placeWidget(top);
            } else if (parts[1].equals("setting")) {
                String[] args = parts[2].split("\\s+", 2);
                android.provider.Settings.Secure.putString(top.getContentResolver(), args[0], args.length > 1 ? args[1] : null);
                System.out.println("start: setting " + parts[2]);
            } else if (parts[1].equals("call")) {
                TelephonyManager phone = (TelephonyManager) top.getSystemService(android.content.Context.TELEPHONY_SERVICE);
                String[] states = {"idle", "ringing", "offhook"};
                org.robolectric.shadows.ShadowTelephonyManager shadowPhone = Shadows.shadowOf(phone);
                shadowPhone.setCallState(java.util.Arrays.asList(states).indexOf(parts[2]), "5550100");
                int heard = ReflectionHelpers.<Map<?, ?>>getField(shadowPhone, "phoneStateRegistrations").size()
                        + ReflectionHelpers.<List<?>>getField(shadowPhone, "telephonyCallbackRegistrations").size();
                System.out.println("start: call " + parts[2] + " (" + heard + " call-state listeners hear it)");
            } else if (parts[1].equals("network")) {
                android.net.ConnectivityManager net = (android.net.ConnectivityManager) top.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                int type = parts[2].equals("wifi") ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE;
                android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED);
                ReflectionHelpers.setField(info, "mTypeName", parts[2].toUpperCase(java.util.Locale.ROOT));
                Shadows.shadowOf(net).setActiveNetworkInfo(parts[2].equals("none") ? null : info);
                top.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                System.out.println("start: network " + parts[2]);
            } else if (parts[1].equals("drop")) {
                String[] args = parts[2].split("\\s+", 2);
                LiveEngine.disconnect(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "");
                System.out.println("start: drop " + parts[2]);
            } else if (parts[1].equals("shot")) {
                screenshot(top, new File(parts[2]));
                continue;
            } else {
                sendUserData(parts);
            }
            idleRealTime(500);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("start: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            top = follow(top, Duration.ofMillis(100));
        }
        return top;
    }

    /** Answers the top activity's pending permission request as the system's dialog would; an undeclared permission is refused. */
    private static void answerPermission(Activity top, boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(top).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            throw new IllegalStateException("no permission request pending on " + top.getClass().getName());
        }
        answered = asked;
        List<String> declared = java.util.Arrays.asList(top.getPackageManager().getPackageInfo(
                top.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        StringBuilder said = new StringBuilder();
        for (int i = 0; i < results.length; i++) {
            String permission = asked.requestedPermissions[i];
            boolean granted = allow && declared.contains(permission);
            if (granted) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
            }
            results[i] = granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
            said.append(' ').append(permission).append(granted ? " granted" : declared.contains(permission) ? " denied" : " refused (not in the manifest)");
        }
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        System.out.println("start: permission" + said);
    }

    /** Places the app's home-screen widget as a launcher does (bound, then asked for its update) and prints its views once updated. */
    private static void placeWidget(Activity top) throws Exception {
        android.content.pm.ActivityInfo receiver = top.getPackageManager().queryBroadcastReceivers(
                new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(top.getPackageName()),
                android.content.pm.PackageManager.GET_META_DATA).get(0).activityInfo;
        int layout = 0;
        try (android.content.res.XmlResourceParser info = receiver.loadXmlMetaData(top.getPackageManager(), android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            while (info.next() != android.content.res.XmlResourceParser.START_TAG) {
            }
            layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        }
        org.robolectric.shadows.ShadowAppWidgetManager widgets = Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(top));
        int id = widgets.createWidget(Class.forName(receiver.name).asSubclass(android.appwidget.AppWidgetProvider.class), layout);
        idleRealTime(3000); // its update loads from the backend
        View widget = widgets.getViewFor(id);
        widget.measure(View.MeasureSpec.makeMeasureSpec(top.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        System.out.println("start: widget " + receiver.name + " #" + id);
        print(widget, "  ");
    }

    private static void sendUserData(String[] parts) throws Exception {
        ProtoWrapper<?> data = (ProtoWrapper<?>) Class.forName(parts[1]).getDeclaredConstructor().newInstance();
        Message.Builder builder = ((Message) data.parser().parseFrom(ByteString.EMPTY)).toBuilder();
        TextFormat.merge(parts.length > 2 ? parts[2] : "", builder);
        fill(data, builder.build());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UserDataHelper.write(out, data);
        // a loaded machine enters the room later: the peer waits for it, up to 20 s
        for (long end = System.currentTimeMillis() + 20_000; !LiveEngine.isInRoom() && System.currentTimeMillis() < end; ) {
            idleRealTime(200);
        }
        System.out.println("start: room peer sends " + parts[1] + (LiveEngine.deliverUserData(out.toByteArray()) ? "" : " (no room entered)"));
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
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName()).append(idName(view));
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

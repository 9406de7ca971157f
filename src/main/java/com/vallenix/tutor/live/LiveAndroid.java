package com.vallenix.tutor.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.vallenix.tutor.live.common.data.User;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.mediator.router.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The live classroom's entry and its view of the host app: the host sets application, liveConfig
 * and delegate at start; the rooms read the user, the config and the host services from here and
 * keep the episode lists shared between rooms.
 */
public final class LiveAndroid {

    /** Request extras of the room activities: the uri the room was entered with. */
    public static final String EXTRA_URI = "live_uri";
    /** The room screens, named so that the facade does not need the screens to build. */
    public static final String LIVE_ROOM = "com.vallenix.tutor.live.highschool.large.HLargeLiveActivity";
    public static final String REPLAY_ROOM = "com.vallenix.tutor.live.highschool.large.HLargeReplayActivity";

    public static Application application;
    public static Config liveConfig;
    public static Delegate delegate;

    /** Episodes whose class has ended; a later enter opens the replay instead. */
    public static final List<Integer> endedEpisodeIds = new ArrayList<>();
    /** Room ACL ids of ended classes. */
    public static final List<Integer> endedRoomAclIds = new ArrayList<>();
    /** Episodes an engine error was logged for. */
    public static final List<Integer> loggedEpisodeIds = new ArrayList<>();
    /** Episodes the mini classroom must not show. */
    public static final List<Integer> excludedEpisodeIds = new ArrayList<>();
    /** Episodes known to be live now. */
    public static final List<Integer> liveEpisodeIds = new ArrayList<>();
    /** Episodes whose engine is released at once on leaving, without the delayed release. */
    public static final List<Integer> directReleaseEpisodeIds = new ArrayList<>();
    /** Episodes whose room entry failed with a retryable error. */
    public static final List<Integer> retryableEpisodeIds = new ArrayList<>();

    /** The episode whose room is open, 0 when none. */
    public static int currentEpisodeId = 0;
    public static boolean networkReceiverRegistered = false;
    public static int progressValueCount = 100;
    public static int versionCode = 1;

    private static User user;

    private LiveAndroid() {
    }

    public static Application getApplication() {
        return application;
    }

    public static Config getLiveConfig() {
        return liveConfig;
    }

    public static Delegate getDelegate() {
        return delegate;
    }

    /**
     * The signed-in user as the host reports it; read again after onUserChanged. With none, a
     * visitor with no account: a trial user, not kept, so that a later sign-in's user is read.
     */
    public static User getUser() {
        if (user == null && delegate != null) {
            String json = delegate.getUserJson();
            if (json != null) {
                user = JsonHelper.fromJson(json, User.class);
            }
        }
        return user != null ? user : new User(0, "", null, false, true);
    }

    public static void onUserChanged() {
        user = null;
    }

    /** Opens the live room of the uri (pigeon://live/episode/{id}) for a result. */
    public static void enterLive(Router router, Uri uri, Bundle data, int requestCode) {
        Object target = router.getTarget();
        startForResult(target != null ? target : router.getContext(), uri, data, requestCode);
    }

    /**
     * Opens the room of the uri, the replay room for pigeon://replay/..., from an activity or a
     * fragment, for a result.
     */
    public static void startForResult(Object context, Uri uri, Bundle options, int requestCode) {
        boolean replay = uri != null && "replay".equals(uri.getHost());
        String room = replay ? REPLAY_ROOM : LIVE_ROOM;
        Intent intent = new Intent();
        if (options != null) {
            intent.putExtras(options);
        }
        intent.putExtra(EXTRA_URI, uri == null ? null : uri.toString());
        if (context instanceof Activity) {
            intent.setClassName((Activity) context, room);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            intent.setClassName(((Fragment) context).requireContext(), room);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Context) {
            intent.setClassName((Context) context, room);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Context) context).startActivity(intent);
        } else {
            throw new IllegalStateException("no context to start the room from: " + context);
        }
    }

    /** A downloaded episode as the offline replay opens it: its names, teacher and team (JSON). */
    public static final class OfflineEpisode {
        public int episodeId;
        public String category;
        public String episodeName;
        public int teacherId;
        public String teacherName;
        public int liveCategory;
        public String team;

        public com.vallenix.tutor.live.common.data.course.Episode toEpisode() {
            com.vallenix.tutor.live.common.data.course.Episode episode = new com.vallenix.tutor.live.common.data.course.Episode();
            episode.id = episodeId;
            episode.name = episodeName;
            episode.category = category;
            episode.liveCategory = liveCategory;
            episode.teacher = new com.vallenix.tutor.live.common.data.Teacher(teacherId, teacherName, null);
            episode.team = team == null ? null : JsonHelper.fromJson(team, com.vallenix.tutor.live.common.data.Team.class);
            return episode;
        }
    }

    /** Told when the user agrees to go on (the dialog, or null when none was shown). */
    public abstract static class ConfirmCallback {
        public abstract void onConfirm(android.content.DialogInterface dialog);
    }

    public enum ErrorType {
        unknown,
        networkError,
        fileOpsError,
        fileVerifyError,
        fullDiskError,
        taskCancelled
    }

    /** The host app's settings for the live classroom. */
    public interface Config {
        String getServerHost();

        String getLarkHost();

        int getProductId();

        int getAppId();

        String getAppVersion();

        String getUserAgent();

        int getUserId();

        boolean isDebug();

        boolean allowMobileNetwork();

        SSLSocketFactory getSslSocketFactory();
    }

    /** The host app's services the live classroom calls. */
    public interface Delegate {
        String getAppVersion();

        long getCurrentTime();

        String getLiveSchedulerDomain();

        int getUserId();

        int getProductId();

        SSLSocketFactory getSslSocketFactory();

        String getExtraParams();

        String getLarkDomain();

        String getCachePath();

        String getStorageRootPath();

        void refreshUser(CoroutineScope scope);

        String getClientInfo();

        void beginOfflineCache(int id);

        void endOfflineCache();

        boolean isOfflineCacheActive();

        void markEpisodeRead(int episodeId);

        void removeEpisodeEntries(int episodeId);

        /** Removes the episode's downloaded replay. */
        void deleteOfflineReplay(int episodeId);

        /** Also told when the room is left before it was entered, then with no error. */
        void onEnterRoomError(int episodeId, EngineErrorEvent engineErrorEvent);

        /** The class of the room ended while it was open; a host that keeps no class state does nothing. */
        default void onClassEnded(int episodeId) {
        }

        String getGrabCoinsUrl();

        ArrayMap<String, String> getEventKeys();

        /** Tags a room image request for the host's image load monitor. */
        void putImageExtra(coil.request.ImageRequest.Builder builder, String key, String value);

        void putImageExtraKey(coil.request.ImageRequest.Builder builder, String key);

        com.vallenix.tutor.live.frog.FrogEventFactory.Callback getFrogEventCallback();

        /** The host's quick-pay page for an order, or for an order built from the products. */
        String getQuickPayUrl(int orderId, int extraDataId, com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo quickPayInfo, String launchFrom);

        com.vallenix.tutor.live.engine.widget.config.CourseConfig.CourseType parseCourseType(String type);

        String getSetting(String key);

        Boolean getSettingFlag();

        void handleActivity(Activity activity);

        String resolveLink(String action);

        void openLink(Context context, String uri);

        boolean isTestEnvironment();

        void setFlag(boolean enabled);

        String getUserJson();

        void fixSavedState(Context context, Bundle savedState);

        void openLandscapeWebView(String key, Activity activity);

        Function2<String, Map<String, String>, Unit> getEngineLogCallback();

        void openUrl(String key, Activity activity);

        /** True when the host turns courseware downloads from the CDN off. */
        default boolean isCdnDisabled() {
            return false;
        }
    }

    /** Hears the image requests a room makes while an offline replay is cached; by default none. */
    public static OfflineCacheListener offlineCacheListener = (builder, tag) -> { };

    public static OfflineCacheListener offlineCacheListener() {
        return offlineCacheListener;
    }

    public interface OfflineCacheListener {
        void enqueue(coil.request.ImageRequest.Builder builder, String tag);
    }
}

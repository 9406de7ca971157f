/*
 * Fallback LiveService in which every action method does nothing, both try methods return false,
 * lookups return null, zero or empty lists, and key getters return fixed strings held in public
 * fields. createMiniContainer builds a fresh anonymous LiveMiniContainer whose methods do nothing,
 * and loadLive completes at once with Unit instead of suspending.
 */
package com.elmedor.android.mediator.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.model.common.live.LiveEpisodeConvertible;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 默认空实现。
 */
public final class DefaultLiveService implements LiveService {
    /**
     * Returned by getRoutes; one list per instance, so repeated calls return the same object.
     */
    public final @NotNull List<RouteHandler> routes = CollectionsKt.emptyList();
    /**
     * This and the three key fields below are returned unchanged by their getters, so callers read
     * fixed names such as lessonId.
     */
    public final @NotNull String exitClassroomKey = "exit_classroom_key";
    public final @NotNull String lessonIdKey = "lessonId";
    public final @NotNull String teamIdKey = "teamId";
    public final @NotNull String episodeIdsKey = "episodeIds";
    public final @NotNull String defaultValue = "unknown";
    /**
     * Returned by getDelayMillis; 3000 milliseconds is three seconds.
     */
    public final int delayMillis = 3000;
    /**
     * getEpisodeIds returns this empty list even after setEpisodeIds, which does not store its
     * argument.
     */
    public final @NotNull List<Integer> episodeIdList = CollectionsKt.emptyList();

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    public void setLiveState(int state) {
        // no-op
    }

    @Override
    public void init(@NotNull Application application) {
        // no-op
    }

    @Override
    public boolean tryEnterLive(@NotNull String targetUrl, @NotNull Activity activity, @Nullable Function0<Unit> onSuccess) {
        // Always false, and onSuccess is not called.
        return false;
    }

    @Override
    public boolean tryOpenLiveRoom(@Nullable ActivityStarter activity, @Nullable Bundle data) {
        // Always false, whatever the starter and bundle, including null.
        return false;
    }

    @Override
    public void openLiveRoom(@NotNull ActivityStarter activity, @Nullable Bundle data, boolean needResult) {
        // no-op
    }

    @Override
    public @Nullable Class<? extends Activity> getActivityClass() {
        // Null: no activity class is named here.
        return null;
    }

    @Override
    public @NotNull LiveMiniContainer createMiniContainer(@NotNull Context context, @NotNull LiveMiniContainerDelegate delegate) {
        // A new anonymous instance on each call, built with the one-argument constructor so it
        // gets MATCH_PARENT params; loadUrl, showOverlay, hideControls and setTitle do nothing.
        return new LiveMiniContainer(context) {

            @Override
            public void loadUrl(@NotNull String url) {
            }

            @Override
            public void showOverlay(int width, int height, @Nullable Function0<Unit> callback) {
            }

            @Override
            public void hideControls() {
            }

            @Override
            public void setTitle(@NotNull String title) {
            }
        };
    }

    @Override
    public @Nullable LiveNavigator createLiveFragment(@NotNull Fragment fragment, int containerId) {
        // Null, which the nullable return type of the contract allows.
        return null;
    }

    /**
     * Every argument, including the non-null event data, is ignored.
     */
    @Override
    public void dispatchLiveEvent(@Nullable Object container, @NotNull LiveEpisodeConvertible data,
                  @Nullable CourseType courseType, @NotNull String parentId, @NotNull String moduleId, long durationMillis) {
        // no-op
    }

    @Override
    public void startForResult(@Nullable Object host, int requestCode, @Nullable Bundle data) {
        // no-op
    }

    @Override
    public void resume() {
        // no-op
    }

    @Override
    public void seekTo(int progressValue) {
        // no-op
    }

    @Override
    public void release() {
        // no-op
    }

    @Override
    public void clear() {
        // no-op
    }

    @Override
    public void cancel() {
        // no-op
    }

    /**
     * onReady is not invoked here.
     */
    @Override
    public void prepareExit(@Nullable Context context, @NotNull Function0<Unit> onReady) {
        // no-op
    }

    @Override
    public @NotNull String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public @NotNull String getLessonIdKey() {
        return this.lessonIdKey;
    }

    @Override
    public @NotNull String getTeamIdKey() {
        return this.teamIdKey;
    }

    @Override
    public @NotNull String getEpisodeIdsKey() {
        return this.episodeIdsKey;
    }

    @Override
    public @NotNull List<Integer> getEpisodeIds() {
        return this.episodeIdList;
    }

    @Override
    public int getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public @NotNull String getExitClassroomKey() {
        return this.exitClassroomKey;
    }

    /** No live room runs without the live module, so nothing was enrolled from one. */
    @Override
    public int getLiveEnrollmentCount() {
        return 0;
    }

    @Override
    public int getLongTermEnrollmentCount() {
        // Zero, like the live enrollment count above.
        return 0;
    }

    @Override
    public int getState() {
        // Zero regardless of any setLiveState call, which stores nothing.
        return 0;
    }

    @Override
    public int getProgressValue() {
        // Zero regardless of seekTo, which stores nothing.
        return 0;
    }

    @Override
    public void pause() {
        // no-op
    }

    @Override
    public void prepare() {
        // no-op
    }

    @Override
    public void setEpisodeIds(@NotNull Integer[] episodeIds) {
        // no-op
    }

    @Override
    public void dismiss() {
        // no-op
    }

    @Override
    public @NotNull String formatDuration(float value) {
        // A single dash for any value, including zero, negative or NaN.
        return "-";
    }

    @Override
    public float getReplayProgress(int totalDurationMillis) {
        // 0.0 for any total duration, including zero.
        return 0.0f;
    }

    /**
     * Neither callback is invoked, so onReady does not fire from this implementation.
     */
    @Override
    public void bindMiniPlayer(@Nullable View container, long lessonId, long episodeId,
                               @NotNull Function1<? super Boolean, Unit> onPlayingChanged,
                               @NotNull Function0<Unit> onReady, boolean autoMute, boolean allowVolumeBoost) {
        // no-op
    }

    /**
     * block is not run, even when activity is non-null.
     */
    @Override
    public void runWhenReady(@Nullable Activity activity, @Nullable Runnable block) {
        // no-op
    }

    /**
     * Returning Unit rather than the coroutine suspension marker lets a suspending caller continue
     * at once; cont is neither resumed nor stored.
     */
    @Override
    public @Nullable Object loadLive(
            int lessonId,
            int targetProgressMillis,
            int reportExposure,
            @NotNull String entrance,
            @NotNull Continuation<? super Unit> cont
    ) {
        // no-op, return immediately
        return Unit.INSTANCE;
    }
}

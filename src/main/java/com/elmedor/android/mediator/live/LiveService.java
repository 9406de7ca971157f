/*
 * Contract for the live-class feature: opening and entering live rooms, state and progress getters
 * and setters, key name getters, episode id storage, creating live fragments and mini containers,
 * dispatching live events, and loading a live lesson as a suspending call. The nested
 * LiveServiceDefaults holds static helpers that take a service and a bit mask and forward to
 * loadLive, tryEnterLive or createLiveFragment with the omitted arguments replaced.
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
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveService {
  // region 获取直播状态
  public int getState();
  // endregion

  // region 设置直播状态
  public void setLiveState(int state);
  // endregion

  public @NotNull String formatDuration(float seconds);

  // region 跳转直播间
  public boolean tryOpenLiveRoom(@Nullable ActivityStarter from, @Nullable Bundle forPtmIteractStatus);

  /**
   * Unlike tryOpenLiveRoom, it requires a non-null starter and reports no outcome.
   */
  public void openLiveRoom(@NotNull ActivityStarter from, @Nullable Bundle data, boolean needResult);

  public void startForResult(@Nullable Object host, int requestCode, @Nullable Bundle data);
  // endregion

  public boolean tryEnterLive(@NotNull String targetUrl, @NotNull Activity from, @Nullable Function0<Unit> onSuccess);

  /**
   * DefaultLiveService returns exit_classroom_key; the other key getters below return fixed names
   * the same way.
   */
  public @NotNull String getExitClassroomKey();

  /** Live classes (and long-term courses) the user enrolled in from an open live room. */
  public int getLiveEnrollmentCount();

  public int getLongTermEnrollmentCount();

  public @NotNull List<RouteHandler> getRoutes();

  /**
   * clear through cancel take no arguments and return nothing, so callers learn no outcome;
   * DefaultLiveService makes each a no-op.
   */
  public void clear();

  public void pause();

  public void dismiss();

  public void resume();

  public void release();

  public void prepare();

  public void cancel();

  /**
   * Read back as an int, the type seekTo takes; DefaultLiveService reports zero.
   */
  public int getProgressValue();

  /**
   * DefaultLiveService returns 0.0 for any total duration, including zero.
   */
  public float getReplayProgress(int totalDurationMillis);

  public void init(@NotNull Application application);

  /**
   * Taken as an Integer array but read back through getEpisodeIds as a List.
   */
  public void setEpisodeIds(@NotNull Integer[] episodeIds);

  public @NotNull List<Integer> getEpisodeIds();

  public @NotNull String getDefaultValue();

  /**
   * Nullable; DefaultLiveService returns null.
   */
  public @Nullable Class<? extends Activity> getActivityClass();

  public @NotNull String getLessonIdKey();

  public @NotNull String getEpisodeIdsKey();

  /**
   * DefaultLiveService returns 3000, from its delayMillis field.
   */
  public int getDelayMillis();

  public @NotNull String getTeamIdKey();

  /*region 加入公开课*/
  /** 加入公开课 */
  public @Nullable Object loadLive(int lessonId, int targetProgressMillis, int reportExposure, @NotNull String entrance, @NotNull Continuation<? super Unit> cont);

  /**
   * Static helpers, each taking the service as thiz, the caller's arguments, a bit mask whose set
   * bits mark omitted arguments, and a trailing Object.
   */
  final class LiveServiceDefaults {
    public static @Nullable Object loadLiveDefault(
        LiveService thiz,
        int lessonId,
        int targetProgressMillis,
        int reportExposure,
        String entrance,
        Continuation cont,
        int sourceDeafault,
        Object unusedSaved
    ) {
        // Bits 2, 4 and 8 replace targetProgressMillis, reportExposure and entrance; lessonId and
        // cont always pass through. E.g. mask 6 sends progress 0 and exposure 0 but keeps the
        // caller's entrance.
        return thiz.loadLive(
            lessonId,
            (sourceDeafault & 2) != 0 ? 0 : targetProgressMillis,
            (sourceDeafault & 4) != 0 ? 0 : reportExposure,
            (sourceDeafault & 8) != 0 ? "" : entrance,
            cont
        );
    }

    /**
     * unusedSaved is not read.
     */
    public static boolean tryEnterLiveDefault(LiveService thiz,
                                               String targetUrl,
                                               Activity activity,
                                               Function0 onSuccess,
                                               int sourceDeafault,
                                               Object unusedSaved)
    {
      // Bit 2 (value 4) marks onSuccess as omitted, giving null.
      return thiz.tryEnterLive(targetUrl, activity, (sourceDeafault & 4) != 0 ? null : onSuccess);
    }

    public static @Nullable LiveNavigator createLiveFragmentDefault(LiveService thiz, Fragment source, int teamId, int sourceDefault, Object unusedSaved) {
      // Bit 2 omits teamId, sending 0: mask 2 with teamId 5 calls createLiveFragment(source, 0);
      // the fragment passes through unchanged.
      return thiz.createLiveFragment(source, (sourceDefault & 2) != 0 ? 0 : teamId);
    }
  }
  /*endregion*/

  public void runWhenReady(@Nullable Activity activity, @Nullable Runnable block);

  /**
   * Only attachParent may be null; both callbacks are non-null even when an implementation does
   * not call them.
   */
  public void bindMiniPlayer(@Nullable View attachParent,
                             long PlayerCoreOptions,
                             long options,
                             @NotNull Function1<? super Boolean, Unit> onLoadRequest,
                             @NotNull Function0<Unit> delayMs,
                             boolean onReady,
                             boolean onClose);

  /**
   * Takes the int progress value that getProgressValue reports.
   */
  abstract public void seekTo(int it);

  // region 直播事件传递
  abstract public void dispatchLiveEvent(@Nullable Object container,
                         @NotNull LiveEpisodeConvertible data,
                         @Nullable CourseType courseType,
                         @NotNull String entrance,
                         @NotNull String tab,
                         long contentId);

  // endregion

  abstract public void prepareExit(@Nullable Context activity, @NotNull Function0<Unit> delayMs);

  // region 创建直播间
  abstract public @Nullable LiveNavigator createLiveFragment(@NotNull Fragment source, int teamId);

  /**
   * Non-null result, unlike createLiveFragment, so an implementation has to build a container even
   * when it has nothing to show.
   */
  abstract public @NotNull LiveMiniContainer createMiniContainer(@NotNull Context context,
                                                                 @NotNull LiveMiniContainerDelegate delegate);

  // endregion
}

/*
 * A contract for a module view on the lesson overview page, typed by the module state it shows and
 * the delegate it reports to. bind hands over tracking params, state and delegate in one call.
 * FrogHelper logs a named click event tagged with whatever getFrogParams returns at that moment.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OverviewPageView<IData extends ModuleState, Delegate extends OverviewDelegate> {

  void setThemeColor(int colorSecondary);

  void bind(@NotNull FrogParams frogParams, @NotNull IData data, @NotNull Delegate delegate);

  /**
   * frog参数
   */
  @Nullable FrogParams getFrogParams();

  void setFrogParams(@Nullable FrogParams frogParams);

  final class FrogHelper {
    public static <IData extends ModuleState, Delegate extends OverviewDelegate> void log(
        @NotNull OverviewPageView<IData, Delegate> thiz, @NotNull String eventName) {
      FrogTracker tracker = FrogTracker.create();
      FrogParams frogParams = thiz.getFrogParams();
      // getFrogParams is read again for each extra. courseId is boxed, so null params give a null
      // extra rather than 0, and the same holds for courseType and keyfrom.
      tracker.extra(
          "courseId",
          frogParams != null ? Integer.valueOf(frogParams.courseId) : null);
      FrogParams frogParams1 = thiz.getFrogParams();
      tracker.extra(
          "courseType",
          frogParams1 != null ? frogParams1.courseType : null);
      FrogParams frogParams2 = thiz.getFrogParams();
      tracker.extra(
          "keyfrom",
          frogParams2 != null ? frogParams2.keyfrom : null);
      tracker.log(eventName);
    }
  }
}

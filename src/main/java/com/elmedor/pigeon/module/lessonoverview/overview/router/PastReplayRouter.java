/*
 * Handles the past replay URI directly instead of opening a page right away: handle parses
 * lessonId, steps the router back, and asks EpisodeGatewayApi for the replay. PastReplayCallback
 * then closes the router and either shows the API error or opens LessonPastReplayMiddleFragment in
 * ReusingLandscapeFullscreenActivity for a result, passing the lesson id and the loaded replay.
 * resolveFragment names that same fragment for any URI.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.ReusingLandscapeFullscreenActivity;
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper;
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.model.common.lesson.Lesson;
import com.elmedor.pigeon.module.lessonoverview.api.EpisodeGatewayApi;
import com.elmedor.pigeon.module.lessonoverview.overview.LessonPastReplayMiddleFragment;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PastReplayRouter extends BaseRouter {

  @Override
  public boolean handle(@Nullable final Router router, @Nullable Uri uri, @Nullable Bundle options) {
    String lessonIdText = UriHelper2.parseBundle(uri, false).getString("lessonId");
    if (lessonIdText != null) {
      // toIntOrNull gives null for text such as "abc" or "99999999999", which overflows int, and
      // in that case handle returns false and makes no request.
      Integer parsedLessonId = StringsKt.toIntOrNull(lessonIdText);
      if (parsedLessonId != null) {
        final int lessonId = parsedLessonId.intValue();
        if (router != null) {
          // The router goes back before the request starts. With a null router, this step and the
          // later navigation are both skipped.
          router.goBack();
        }
        // true is returned as soon as loadPastReplay is called, before any result arrives.
        new EpisodeGatewayApi(router != null ? router.toString() : null).loadPastReplay(lessonId, new PastReplayCallback(router, this, lessonId, options));
        return true;
      }
    }
    return false;
  }

  /**
   * Holds what onSuccess needs in order to navigate: the router, the lesson id and the original
   * options bundle.
   */
  public static final class PastReplayCallback extends ApiCallback<Lesson.PastReplay> {

    public final Router router;
    public final PastReplayRouter pastReplayRouter;
    public final int lessonId;
    public final Bundle bundle;

    public PastReplayCallback(Router router, PastReplayRouter pastReplayRouter, int lessonId, Bundle bundle) {
      super();
      this.router = router;
      this.pastReplayRouter = pastReplayRouter;
      this.lessonId = lessonId;
      this.bundle = bundle;
    }

    @Override
    public void onError(@NotNull TutorApiException e) {
      if (router != null) {
        router.close();
      }
      ApiErrorHelper.showError(e);
    }

    @Override
    public void onSuccess(Lesson.PastReplay data) {
      if (router != null) {
        router.close();
      }

      // With a null router, a successful load ends without any navigation.
      if (router != null) {
        Bundle params = new Bundle();
        params.putInt(LessonPastReplayMiddleFragment.ARG_LESSON_ID, lessonId);
        params.putSerializable(LessonPastReplayMiddleFragment.ARG_PAST_REPLAY, data);
        params.putSerializable("com.vallenix.tutor.constant.target", LessonPastReplayMiddleFragment.class);
        params.putSerializable("com.vallenix.tutor.constant.targetActivity", ReusingLandscapeFullscreenActivity.class);
        // The request code comes from the options bundle and is -1 when the options are null or
        // don't contain it.
        int requestCode = bundle != null ? bundle.getInt("com.elmedor.android.common.router.REQUEST_CODE", -1) : -1;
        router.navigateForResult(params, requestCode);
      }
    }
  }

  @Nullable
  @Override
  public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
    return LessonPastReplayMiddleFragment.class;
  }

  public PastReplayRouter() {
    super(true, UriHelper2.buildUris("pigeon/pastReplay"));
  }
}

/*
 * Routes the lesson comments URI to LessonCommentListFragment, whatever the URI holds. After the
 * base class sets up the bundle, addCommonParams hands the lessonId and tagId keys to
 * BundleParams.parseIntParam with the fragment's argument key names, then returns the same bundle
 * it was given.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lesson.feedback.comments.LessonCommentListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonCommentRouter extends BaseRouter {
  @Override
  @NotNull
  public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
    super.addCommonParams(uri, bundle);
    BundleParams.parseIntParam("lessonId", "LessonCommentListFragment.ARG_LESSON_ID", bundle);
    BundleParams.parseIntParam("tagId", "LessonCommentListFragment.ARG_COMMENT_TAG_ID", bundle);
    return bundle;
  }

  @Nullable
  @Override
  public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
    return LessonCommentListFragment.class;
  }

  public LessonCommentRouter() {
    // true is passed to the base class here, while the detail, outline and open-sessions routers
    // pass false.
    super(true, UriHelper2.buildUris("pigeon/lesson/comments"));
  }
}

/*
 * Routes the lesson outline URI to LessonOutlineFragment for any URI. After the base bundle setup,
 * addCommonParams hands the lessonId key to BundleParams.parseIntParam under the fragment's
 * argLessonIdKey and returns the bundle it received.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lessonoverview.outline.LessonOutlineFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonOutlineRouter extends BaseRouter {
  public LessonOutlineRouter() {
    super(false, UriHelper2.buildUris("pigeon/lesson/outline"));
  }

  @Override
  @NotNull
  public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
    super.addCommonParams(uri, bundle);
    BundleParams.parseIntParam("lessonId", LessonOutlineFragment.argLessonIdKey, bundle);
    return bundle;
  }

  @Nullable
  @Override
  public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
    return LessonOutlineFragment.class;
  }
}

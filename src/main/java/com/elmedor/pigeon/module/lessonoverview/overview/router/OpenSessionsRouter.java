/*
 * Routes the open sessions URI to OpenSessionsFragment regardless of the URI. After the base
 * bundle setup, addCommonParams sets the transparent-status-bar flag, hands gradeId to
 * BundleParams.parseIntParam under the fragment's grade key, and returns the bundle it received.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lessonoverview.opensessions.OpenSessionsFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenSessionsRouter extends BaseRouter {
  @NotNull
  @Override
  public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
    super.addCommonParams(uri, bundle);
    bundle.putBoolean("activity_transparent_status_bar", true);
    BundleParams.parseIntParam("gradeId", OpenSessionsFragment.ARG_GRADE_ID, bundle);
    return bundle;
  }

  @Nullable
  @Override
  public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
    return OpenSessionsFragment.class;
  }

  public OpenSessionsRouter() {
    super(false, UriHelper2.buildUris("pigeon/opensessions"));
  }
}

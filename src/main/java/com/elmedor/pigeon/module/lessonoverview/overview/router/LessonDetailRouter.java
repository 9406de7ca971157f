/*
 * Routes the lesson detail URI to LessonOverviewFragment and normalizes its bundle in a fixed
 * order. The base setup runs first, then keyfrom is split. Next, lessonId, teamId and liveSaleId
 * go to BundleParams under the fragment's argument keys. Last, the transparent-status-bar flag is
 * set.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lessonoverview.overview.LessonOverviewFragment;

public class LessonDetailRouter extends BaseRouter {

  public LessonDetailRouter() {
    super(false, UriHelper2.buildUris("pigeon/lesson/detail"));
  }


  @Override
  public Class<? extends Fragment> resolveFragment(Uri uri) {
    return LessonOverviewFragment.class;
  }

  @Override
  public Bundle addCommonParams(Uri uri, Bundle intent) {
    super.addCommonParams(uri, intent);
    // keyfrom may carry a user_from value after a "$$" separator
    String keyfrom = intent.getString("keyfrom");
    if (!TextUtils.isEmpty(keyfrom) && keyfrom.contains("$$")) {
      // split drops trailing empty parts. "home$$banner" gives keyfrom "home" and user_from
      // "banner", while "home$$" gives only keyfrom "home". "$$banner" leaves keyfrom unchanged
      // and sets user_from "banner", and anything after a second "$$" is ignored.
      String[] splitRes = keyfrom.split("\\$\\$");
      if (splitRes.length > 0 && !splitRes[0].isEmpty()) {
        intent.putString("keyfrom", splitRes[0]);
      }
      if (splitRes.length > 1 && !splitRes[1].isEmpty()) {
        intent.putString("user_from", splitRes[1]);
      }

    }
    BundleParams.parseIntParam("lessonId", LessonOverviewFragment.ARG_LESSON_ID, intent);
    BundleParams.parseIntParam("teamId", LessonOverviewFragment.ARG_TEAM_ID, intent);
    BundleParams.parseLongParam("liveSaleId", LessonOverviewFragment.ARG_LIVE_SALE_ID, intent);
    intent.putBoolean("activity_transparent_status_bar", true);
    return intent;
  }
}

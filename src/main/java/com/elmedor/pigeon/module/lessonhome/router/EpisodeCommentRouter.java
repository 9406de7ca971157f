/*
 * Handles the episode comment route by opening a Flutter page instead of a fragment.
 * resolveFragment returns null, and handle reads lessonId and episodeId from the URI query, takes
 * the request code from extras and launches the page from the router's target fragment. handle
 * returns true only when that target is a BaseFragment; otherwise nothing opens and it returns
 * false.
 */
package com.elmedor.pigeon.module.lessonhome.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.flutter.FlutterPageLauncher;
import com.bramenia.tutor.module.mycourse.StringResourceIds;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class EpisodeCommentRouter extends BaseRouter {

    public EpisodeCommentRouter() {
        super(true, UriHelper2.buildUris("pigeon/episode/comment"));
    }

    @Override
    public @Nullable
    Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return null;
    }

    @Override
    public boolean handle(@Nullable Router router, @Nullable Uri uri, @Nullable Bundle extras) {
        // A missing or non-numeric lessonId or episodeId stays 0.
        int episodeId = 0;
        int lessonId = 0;

        if (uri != null) {
            String lessonIdParam = uri.getQueryParameter("lessonId");
            Integer parsedLessonId = lessonIdParam != null ? StringsKt.toIntOrNull(lessonIdParam) : null;
            // For example, ?lessonId=12&episodeId=x yields lessonId 12 and episodeId 0, since
            // toIntOrNull returns null for text that is not an integer.
            if (parsedLessonId != null) lessonId = parsedLessonId;
        }

        if (uri != null) {
            String queryParameter = uri.getQueryParameter("episodeId");
            Integer parsedEpisodeId = queryParameter != null ? StringsKt.toIntOrNull(queryParameter) : null;
            if (parsedEpisodeId != null) episodeId = parsedEpisodeId;
        }

        // Bundle.getInt returns 0 when the key is absent, so a missing request code and null
        // extras both give 0.
        int requestCode = extras != null ? extras.getInt("com.elmedor.android.common.router.REQUEST_CODE") : 0;
        String title = ResourceUtils.getString(StringResourceIds.tutor_comment_fragment_title);
        Object target = router != null ? router.getTarget() : null;
        BaseFragment fragment = target instanceof BaseFragment ? (BaseFragment) target : null;
        if (fragment == null) return false;

        FlutterPageLauncher.INSTANCE.openPage(
            fragment,
            "pigeon/episode/comment",
            title,
            MapsKt.mutableMapOf(
                TuplesKt.to("lessonId", lessonId),
                TuplesKt.to("episodeId", episodeId)
            ),
            requestCode
        );
        return true;
    }

}

/*
 * Handles the study progress route with a Flutter page rather than a fragment. handle reads
 * lessonId from the query, takes the request code from extras and opens a page, titled from a
 * string resource, from the router's target fragment. LessonHomeNavigator.openStudyProgress builds
 * this path with lessonId in the query and 1008 as the request code, which reaches openPage
 * unchanged.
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
import com.elmedor.pigeon.module.lessonhome.LessonHomeStrings;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * 使用 Flutter 承接
 */
public final class StudyProgressRouter extends BaseRouter {

    public StudyProgressRouter() {
        super(true, UriHelper2.buildUris("pigeon/studyprogress")); // 注册路由
    }

    @Override
    public @Nullable
    Class<? extends Fragment> resolveFragment(@Nullable Uri uri) { // 目标 Fragment
        return null;
    }

    @Override // 拦截
    public boolean handle(@Nullable Router router, @Nullable Uri uri, @Nullable Bundle extras) {
        int lessonId = 0; // 从查询参数中获取路由请求参数，获取不到默认走 0
        if (uri != null) {
            String lessonIdParam = uri.getQueryParameter("lessonId");
            // A non-numeric lessonId falls back to 0, like a missing one.
            Integer parsedLessonId = lessonIdParam != null ? StringsKt.toIntOrNull(lessonIdParam) : null;
            // For example, lessonId=42 gives 42, while lessonId=4a or an empty value makes
            // toIntOrNull return null and leaves 0.
            if (parsedLessonId != null) lessonId = parsedLessonId;
        }

        // getInt yields 0 for an absent key, the same as for null extras.
        int requestCode = extras != null ? extras.getInt("com.elmedor.android.common.router.REQUEST_CODE") : 0; // 获取路由请求码
        String title = ResourceUtils.getString(com.bramenia.tutor.module.mycourse.StringResourceIds.tutor_study_progress_fragment_title);
        // 如果 target 不为 null，则将其转换为 BaseFragment
        Object target = router != null ? router.getTarget() : null;
        BaseFragment fragment = target instanceof BaseFragment ? (BaseFragment) target : null;
        // 确保有一个有效的 Fragment 实例。如果 fragment 实例不为空，则继续处理路由逻辑。
        if (fragment == null) return false;

        FlutterPageLauncher.INSTANCE.openPage( // 使用 FlutterPageLauncher.INSTANCE.openPage 方法打开 Flutter 页面
                fragment, // 当前 Fragment
                "pigeon/studyprogress", // url 路由
                title, // 标题
                MapsKt.mutableMapOf(TuplesKt.to("lessonId", lessonId)), // 参数封装为 Map 形式
                requestCode // 请求码
        );

        // A false return tells the caller the route was not handled because the target was not a
        // BaseFragment; true here means the page was launched.
        return true;
    }

}

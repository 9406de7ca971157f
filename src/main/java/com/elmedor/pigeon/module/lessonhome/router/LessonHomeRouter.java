/*
 * Routes the lesson home path to LessonHomeFragment, moving the lessonId bundle entry to the
 * lesson_id key and turning on the transparent status bar before the base class adds its shared
 * parameters.
 */
package com.elmedor.pigeon.module.lessonhome.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LessonHomeRouter是一个负责处理课程主页路由的类。
 * 它继承自BaseRouter，并重写了必要的方法以适应课程主页路由的需求。
 */
public final class LessonHomeRouter extends BaseRouter {

    /**
     * 构造函数，初始化LessonHomeRouter实例。
     * 它调用了父类BaseRouter的构造函数，并构建了课程主页路由的URI。
     */
    public LessonHomeRouter() {
        // Registered for a single path, so resolveFragment needs no check of the URI.
        super(true, UriHelper2.buildUris("pigeon/lessonHome/detail"));
    }

    /**
     * 添加通用参数到路由请求中。
     * 这个方法扩展了父类的功能，添加了对lessonId参数的处理，并设置了透明状态栏的标志。
     *
     * @param uri 路由请求的URI。
     * @param extras 添加参数的Bundle。
     * @return 返回添加了参数的Bundle。
     */
    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @NotNull Bundle extras) {
        // Renames lessonId to lesson_id in the passed bundle itself; this runs before the super
        // call, so the base class sees the renamed entry and the flag.
        BundleParams.parseIntParam("lessonId", "lesson_id", extras);

        extras.putBoolean("activity_transparent_status_bar",true);
        // 调用父类的addCommonParams方法以添加其他通用参数
        super.addCommonParams(uri,extras);
        // 返回添加了所有必要参数的Bundle
        return extras;
    }

    /**
     * 根据URI解析并返回对应的Fragment类。
     * 此方法在LessonHomeRouter中被重写，以始终返回LessonHomeFragment类，表示该Router被设计用来处理到LessonHomeFragment的路由。
     *
     * @param uri 路由请求的URI。
     * @return 返回LessonHomeFragment的类对象。
     */
    @Override
    public @Nullable Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return LessonHomeFragment.class;
    }

}

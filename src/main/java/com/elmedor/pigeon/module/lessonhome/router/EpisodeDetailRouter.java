/*
 * Routes the episode detail path to EpisodeDetailsFragment, rewriting the lessonId and episodeId
 * bundle entries to the fragment's argument keys before the base class adds its own parameters.
 */
package com.elmedor.pigeon.module.lessonhome.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.lessonhome.episode.EpisodeDetailsFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * EpisodeDetailRouter是课节详情页路由
 *
 * 该类负责将特定的URI路由到课节详情页（EpisodeDetailsFragment），并处理相关的路由逻辑。
 * 它继承自BaseRouter，通过重写方法来实现特定功能，如解析Fragment类和添加公共参数等。
 */
public final class EpisodeDetailRouter extends BaseRouter {

    /**
     * 构造方法，初始化EpisodeDetailRouter实例。
     *
     * 调用父类BaseRouter的构造方法，并构建与课节详情页相关的URI列表。
     */
    public EpisodeDetailRouter() {
        super(true, UriHelper2.buildUris("pigeon/episode/detail"));
    }


    /**
     * 添加公共参数到路由请求中。
     *
     * 该方法把Bundle中的lessonId和episodeId参数转换为课节详情页使用的键，
     * 然后添加一个标志，用于控制Fragment的透明状态栏显示。
     *
     * @param uri  路由请求的URI。
     * @param extras 原始的Bundle对象，包含可能已有的参数。
     * @return  修改后的Bundle对象，包含所有必要的参数用于路由请求。
     */
    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle extras) {

        BundleParams.parseIntParam("lessonId", EpisodeDetailsFragment.ARG_LESSON_ID, extras);

        BundleParams.parseIntParam("episodeId", EpisodeDetailsFragment.ARG_EPISODE_ID, extras);

        // Every call writes into the passed extras itself, and that same instance is returned
        // after the base class has also run on it.
        extras.putBoolean("activity_transparent_status_bar",true);

        // Called after this route's own keys are set, so the base class sees the converted ids and
        // the status bar flag.
        super.addCommonParams(uri,extras);

        return extras;


    }

    @Override
    public @Nullable Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return EpisodeDetailsFragment.class;
    }

}

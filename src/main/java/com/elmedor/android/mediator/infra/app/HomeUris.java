/*
 * Builds the home screen route: a path from RouteBuilder.resolvePath plus a tabName parameter and
 * optional lessonId, exitEpisodeId and keyfrom parameters. buildHomeUri and
 * buildHomeUriWithDefaults reach buildHomePath, whose mask bits reset chosen arguments before the
 * string is assembled and turned into a Uri.
 */
package com.elmedor.android.mediator.infra.app;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class HomeUris {

    @NotNull
    public static final HomeUris instance = new HomeUris();

    @JvmStatic
    @NotNull
    public static final Uri buildHomeUri(
            @NotNull HomeTab tabName,
            int lessonId,
            int exitEpisodeId
    ) {
        // Mask 8 resets keyFrom to the empty string, so passing null here causes no error and
        // keyfrom never appears in this result.
        return RouteBuilder.toUri(buildHomePath(instance, tabName, lessonId, exitEpisodeId, null, 8));
    }

    // mask 的各位表示对应参数使用默认值 0
    public static Uri buildHomeUriWithDefaults(HomeTab homeTab, int lessonId, int exitEpisodeId, int mask) {
        if ((mask & 2) != 0) {
            lessonId = 0;
        }
        if ((mask & 4) != 0) {
            exitEpisodeId = 0;
        }
        return buildHomeUri(homeTab, lessonId, exitEpisodeId);
    }

    // mask 的各位表示对应参数使用默认值（0 或空字符串）
    public static String buildHomePath(
            HomeUris homeUris,
            HomeTab homeTab,
            int lessonId,
            int exitEpisodeId,
            String keyFrom,
            int mask
    ) {
        if ((mask & 2) != 0) {
            lessonId = 0;
        }
        if ((mask & 4) != 0) {
            exitEpisodeId = 0;
        }
        if ((mask & 8) != 0) {
            keyFrom = "";
        }
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(RouteBuilder.resolvePath("pigeon/home"));
        uriBuilder.append("?");
        uriBuilder.append("tabName=" + homeTab.getValue());
        // Ids of zero or less are left out. With a tab whose getValue() is study, lessonId 12,
        // exitEpisodeId 0 and an empty keyFrom, the result is the resolved path followed by
        // ?tabName=study&lessonId=12.
        if (lessonId > 0) {
            uriBuilder.append("&lessonId=" + lessonId);
        }
        if (exitEpisodeId > 0) {
            uriBuilder.append("&exitEpisodeId=" + exitEpisodeId);
        }
        // keyFrom must be non-null unless mask bit 8 is set, because length() is called on it
        // here.
        if (keyFrom.length() > 0) {
            uriBuilder.append("&keyfrom=" + keyFrom);
        }
        return uriBuilder.toString();
    }
}

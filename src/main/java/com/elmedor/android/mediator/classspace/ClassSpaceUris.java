/*
 * Builds the route Uri for the class space page by concatenating five query parameters onto a
 * fixed path and handing the string to RouteBuilder.toUri.
 */
package com.elmedor.android.mediator.classspace;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ClassSpace URI 工具
 */
public final class ClassSpaceUris {

    @JvmStatic
    @NotNull
    public static Uri buildClassSpaceUri(
            int teamId,
            @NotNull String keyFrom,
            @Nullable String classSpaceType,
            int targetFeedId,
            long batchId
    ) {
        // Parameters are joined by plain string concatenation in the order teamId, keyfrom,
        // classSpaceType, batchId, targetFeedId, and a null classSpaceType becomes the text null.
        // For example, the arguments 5, "home", null, 7 and 9 give
        // pigeon/class/space?teamId=5&keyfrom=home&classSpaceType=null&batchId=9&targetFeedId=7.
        return RouteBuilder.toUri(
                "pigeon/class/space" +
                        "?teamId=" + teamId +
                        "&keyfrom=" + keyFrom +
                        "&classSpaceType=" + classSpaceType +
                        "&batchId=" + batchId +
                        "&targetFeedId=" + targetFeedId
        );
    }
}

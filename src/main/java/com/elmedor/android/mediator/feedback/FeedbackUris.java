/*
 * Holds the feedback route Uri, built at class initialization by running the path through
 * RouteBuilder.resolvePath before RouteBuilder.toUri.
 */
package com.elmedor.android.mediator.feedback;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * 意见反馈 URI 工具
 */
public final class FeedbackUris {

    @NotNull
    public static Uri feedbackUri =
            RouteBuilder.toUri(RouteBuilder.resolvePath("pigeon/feedback"));
}

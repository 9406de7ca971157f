/*
 * Declares the feedback contract: a non-null list of route handlers and a non-null Fragment class.
 */
package com.elmedor.android.mediator.feedback;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 意见反馈路由提供者
 */
public interface FeedbackRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();

    @NotNull
    Class<? extends Fragment> getFragmentClass();
}

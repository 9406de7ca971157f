/*
 * Satisfies the feedback contract with an empty route list and the base androidx Fragment class
 * rather than any specific subclass.
 */
package com.elmedor.android.mediator.feedback;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 意见反馈路由占位实现
 * <p>
 * 返回空列表与 {@link Fragment} 类。
 */
public final class FeedbackRouteProviderImpl implements FeedbackRouteProvider {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    /**
     * Fragment.class itself meets the Class<? extends Fragment> bound, so getFragmentClass always
     * returns the base class.
     */
    @NotNull
    public final Class<? extends Fragment> fragmentClass = Fragment.class;

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }
}

/*
 * Fallback LessonListBaseProvider: no routes, and the base Fragment class, both held in public
 * fields that the getters return unchanged.
 */
package com.elmedor.android.mediator.lessonlistbase;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 默认空实现。
 */
public final class LessonListBaseDefault implements LessonListBaseProvider {
    /**
     * Shared by every getRoutes call on this instance.
     */
    public final @NotNull List<RouteHandler> routes = CollectionsKt.emptyList();
    /**
     * The base Fragment class itself, not a subclass.
     */
    public final @NotNull Class<? extends Fragment> fragmentClass = Fragment.class;

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return routes;
    }

    @Override
    public @NotNull Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}

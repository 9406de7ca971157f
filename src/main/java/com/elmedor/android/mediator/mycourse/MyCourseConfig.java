/*
 * Answers MyCourseSpec with two fixed values held in final fields, a read-only empty route list
 * and the MyStudyFragment class, each returned as the same object on every call.
 */
package com.elmedor.android.mediator.mycourse;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.module.mycourse.home.MyStudyFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * MyCourseSpec with no routes. Its screen is the my-study page, the home screen's "my courses" tab.
 */
public final class MyCourseConfig implements MyCourseSpec {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    /**
     * Returned as a class, not an instance, so the caller decides when and how the fragment is
     * created.
     */
    @NotNull
    public final Class<? extends Fragment> fragmentClass = MyStudyFragment.class;

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }
}

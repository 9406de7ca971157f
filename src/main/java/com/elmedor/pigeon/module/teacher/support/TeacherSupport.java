/*
 * Registers the teacher module with the mediator through TeacherSpec. Each getRoutes call returns
 * a new unmodifiable list holding one TeacherDetailRouter.
 */
package com.elmedor.pigeon.module.teacher.support;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.android.mediator.teacher.TeacherSpec;
import com.elmedor.pigeon.module.teacher.router.TeacherDetailRouter;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** The teacher module's routes: the teacher page. */
public final class TeacherSupport implements TeacherSpec {
    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return Collections.singletonList(new TeacherDetailRouter());
    }
}

/*
 * Builds a teacher detail route Uri by appending the integer id as the teacherId query value.
 */
package com.elmedor.android.mediator.teacher;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TeacherUris {

    /**
     * No encoding is applied, and none is needed, because an int only yields digits and an
     * optional minus sign.
     */
    @JvmStatic
    @NotNull
    public static final Uri buildDetailUri(int teacherId) {
        // For example native://pigeon/teacher/detail?teacherId=7.
        return RouteBuilder.build("pigeon/teacher/detail?teacherId=" + teacherId);
    }
}

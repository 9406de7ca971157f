package com.elmedor.android.mediator.teacher;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TeacherUris {

    @JvmStatic
    @NotNull
    public static final Uri buildDetailUri(int teacherId) {
        // The whole path, query included, is encoded before building. For example
        // pigeon/teacher/detail?teacherId=7.
        return RouteBuilder.build(RouteBuilder.encode("pigeon/teacher/detail?teacherId=" + teacherId));
    }
}

/*
 * Grid of grade options built on TutorGridLayout that holds only the selection listener.
 * GradeOptionClickListener reads that field directly after updating the children, so a listener
 * set here receives each clicked Grade.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.widget.layout.TutorGridLayout;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple textView grid, bold the selected grade's text.
 *
 */
public final class GradeOptionsView extends TutorGridLayout {
    public static final int DEFAULT_SELECTION = 0;
    @Nullable
    public Function1<? super Grade, Unit> gradleSelectionChangeListener;

    @Nullable
    public final Function1<Grade, Unit> getGradleSelectionChangeListener() {
        // Narrows the stored wildcard type with an unchecked cast; the same function object is
        // returned.
        return (Function1<Grade, Unit>) gradleSelectionChangeListener;
    }

    public final void setGradleSelectionChangeListener(@Nullable Function1<? super Grade, Unit> value) {
        gradleSelectionChangeListener = value;
    }

    @JvmOverloads
    public GradeOptionsView(@NotNull Context context) {
        // Passes null attributes, as when the view is created in code.
        this(context, null);
    }

    @JvmOverloads
    public GradeOptionsView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}

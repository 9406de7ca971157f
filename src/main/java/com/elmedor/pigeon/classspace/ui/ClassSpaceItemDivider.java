/*
 * A plain View that draws nothing of its own; its look comes only from the attributes it is
 * inflated with.
 */
package com.elmedor.pigeon.classspace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The line between two feed rows.
 */
public final class ClassSpaceItemDivider extends View {

    public ClassSpaceItemDivider(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

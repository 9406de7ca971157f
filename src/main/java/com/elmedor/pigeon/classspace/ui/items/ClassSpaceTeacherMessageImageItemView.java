package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.TeacherMessageImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feed row for a TeacherMessageImageFeedItem; its content is a TeacherMessageImageContentView
 * unless the caller supplies none.
 */
public final class ClassSpaceTeacherMessageImageItemView extends ClassSpaceItemView<TeacherMessageImageFeedItem, ClassSpaceHeaderView> {

    @JvmOverloads
    public ClassSpaceTeacherMessageImageItemView(@NotNull Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the null and 0 given here are replaced by defaults and
        // a content view is built.
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceTeacherMessageImageItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 12 keeps attrs but defaults the style and builds the content view.
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceTeacherMessageImageItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Mask 8 keeps attrs and style and only builds the content view.
        this(context, attrs, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 the supplied content view is handed on.
    public ClassSpaceTeacherMessageImageItemView(Context context, AttributeSet attributeSet, int defStyleAttr, TeacherMessageImageContentView teacherMessageImageContentView, int defaultsMask) {
        // A built content view gets the same attrs and style the item itself receives.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new TeacherMessageImageContentView(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr) : teacherMessageImageContentView);
        // This runs after super(), so the title already exists and its color is fixed to #FF5E19.
        getBinding().titleView.setTextColor(Color.parseColor("#FF5E19"));
    }
}

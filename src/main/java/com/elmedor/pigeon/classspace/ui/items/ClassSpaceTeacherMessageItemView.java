/*
 * Builds a class-space feed row for a teacher message by handing everything to ClassSpaceItemView,
 * whose content slot takes a TeacherMessageContentView. The three short constructors each pick a
 * defaults mask and funnel into the mask constructor, which makes the only super() call.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.TeacherMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceTeacherMessageItemView extends ClassSpaceItemView<TeacherMessageFeedItem, ItemCallbacks> {

    @JvmOverloads
    public ClassSpaceTeacherMessageItemView(@NotNull Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the row gets no attributes, style 0 and a freshly built
        // content view.
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceTeacherMessageItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 12 keeps attrs, forces style 0 and builds the content view with those attrs.
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceTeacherMessageItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Mask 8 keeps both attrs and style and passes them to the new content view too.
        this(context, attrs, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 no content view is handed on.
    public ClassSpaceTeacherMessageItemView(Context context, AttributeSet attributeSet, int defStyleAttr, TeacherMessageContentView teacherMessageContentView, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new TeacherMessageContentView(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr) : null);
    }
}

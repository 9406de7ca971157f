/*
 * Builds a class-space feed row for user info whose content slot holds a UserInfoContentView, and
 * gives that content view the user-list background drawable. The short constructors choose a
 * defaults mask, the mask constructor resolves it, and the private constructor makes the super()
 * call and then styles the content view.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.classspace.model.UserInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceFooterView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceUserInfoItemView extends ClassSpaceItemView<UserInfoFeedItem, ClassSpaceFooterView> {

    @JvmOverloads
    public ClassSpaceUserInfoItemView(@NotNull Context context) {
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceUserInfoItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceUserInfoItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, 8);
    }

    /**
     * The background goes on the content view only after super() has taken it in, so contentView
     * must be non-null when this runs.
     */
    private ClassSpaceUserInfoItemView(Context context, AttributeSet attrs, int defStyleAttr, UserInfoContentView contentView) {
        super(context, attrs, defStyleAttr, contentView);

        contentView.setBackground(
            ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_user_list_bg)
        );
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 no content view is handed on.
    public ClassSpaceUserInfoItemView(Context context, AttributeSet attributeSet, int defStyleAttr, UserInfoContentView userInfoContentView, int defaultsMask) {
        // With bit 8 set the content view is built with null attributes and default style, so the
        // resolved attrs and defStyleAttr reach only the outer view.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new UserInfoContentView(context, null) : null);
    }

}

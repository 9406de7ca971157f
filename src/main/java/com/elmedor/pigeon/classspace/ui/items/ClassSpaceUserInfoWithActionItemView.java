/*
 * Builds a class-space feed row for user info with an action, whose content slot holds a
 * UserInfoWithActionContentView and whose second type parameter is ClassSpaceStatusView. Each
 * short constructor picks a defaults mask and funnels into the mask constructor, which resolves
 * the mask and makes the only super() call.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.UserInfoWithActionFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceUserInfoWithActionItemView extends ClassSpaceItemView<UserInfoWithActionFeedItem, ClassSpaceStatusView> {

    @JvmOverloads
    public ClassSpaceUserInfoWithActionItemView(@NotNull Context context) {
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceUserInfoWithActionItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceUserInfoWithActionItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 no content view is handed on.
    public ClassSpaceUserInfoWithActionItemView(Context context, AttributeSet attributeSet, int defStyleAttr, UserInfoWithActionContentView userInfoWithActionContentView, int defaultsMask) {
        // The same resolved attrs and style go both to the outer view and to the new content view;
        // for example mask 12 gives both the caller's attrs and style 0.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new UserInfoWithActionContentView(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr) : null);
    }

}

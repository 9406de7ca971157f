/*
 * Shows a feed of unknown type by wrapping a ClassSpaceItemView built with no content view, so a
 * bind fills only the common title, time and emoji parts. Binding exposes that inner row to
 * whatever binds it.
 */
package com.elmedor.pigeon.classspace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elmedor.pigeon.classspace.model.UnknownFeedItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row of a feed this version cannot show: the common row without content.
 */
public final class ClassSpaceUnknownItemView extends FrameLayout {

    @NotNull
    public final Binding binding;

    public ClassSpaceUnknownItemView(@NotNull Context context) {
        this(context, null);
    }

    public ClassSpaceUnknownItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing attrs on lets the inner row inflate with the same attributes; defStyleAttr 0
        // means no default style attribute.
        ClassSpaceItemView<UnknownFeedItem, ItemCallbacks> itemContent = new ClassSpaceItemView<>(context, attrs, 0, null);
        addView(itemContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(itemContent);
    }

    public static final class Binding {
        @NotNull
        public final ClassSpaceItemView<UnknownFeedItem, ItemCallbacks> itemContent;

        Binding(@NotNull ClassSpaceItemView<UnknownFeedItem, ItemCallbacks> itemContent) {
            this.itemContent = itemContent;
        }
    }
}

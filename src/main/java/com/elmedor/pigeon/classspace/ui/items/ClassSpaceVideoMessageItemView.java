package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.VideoMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceRefreshView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feed row for a VideoMessageFeedItem, holding a VideoMessageContentView.
 */
public final class ClassSpaceVideoMessageItemView extends ClassSpaceItemView<VideoMessageFeedItem, ClassSpaceRefreshView> {

    @JvmOverloads
    public ClassSpaceVideoMessageItemView(@NotNull Context context) {
        // Mask 14 sets bits 2, 4 and 8, so all three arguments fall back to defaults.
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceVideoMessageItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 12 keeps attrs and defaults the style and the content view.
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceVideoMessageItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Mask 8 keeps attrs and style and only builds the content view.
        this(context, attrs, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 no content view is handed on.
    public ClassSpaceVideoMessageItemView(Context context, AttributeSet attributeSet, int defStyleAttr, VideoMessageContentView videoMessageContentView, int defaultsMask) {
        // A built content view gets the same attrs and style as this item.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new VideoMessageContentView(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr) : null);

        // Set after super(), so the label (the row's title) exists; its color is fixed to #FF5E19.
        getBinding().titleView.setTextColor(Color.parseColor("#FF5E19"));
    }

}

/*
 * Builds a class-space feed row for vertical rankings, with a VerticalRankingsContentView in the
 * content slot and ClassSpaceFooterView as the second type parameter. The short constructors pick
 * a defaults mask and funnel into the mask constructor, which makes the only super() call.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.VerticaRankingsFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceFooterView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceVerticalRankingsItemView extends ClassSpaceItemView<VerticaRankingsFeedItem, ClassSpaceFooterView> {

    @JvmOverloads
    public ClassSpaceVerticalRankingsItemView(@NotNull Context context) {
        this(context, null, 0, null, 14);
    }

    @JvmOverloads
    public ClassSpaceVerticalRankingsItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null, 12);
    }

    @JvmOverloads
    public ClassSpaceVerticalRankingsItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of defaultsMask replace the attributes, the style and the content view with defaults;
    // without bit 8 no content view is handed on.
    public ClassSpaceVerticalRankingsItemView(Context context, AttributeSet attributeSet, int defStyleAttr, VerticalRankingsContentView verticalRankingsContentView, int defaultsMask) {
        // With bit 8 set the content view is created with null attributes and default style, so
        // the resolved attrs and style apply only to the outer view.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? new VerticalRankingsContentView(context, null) : null);
    }
}
